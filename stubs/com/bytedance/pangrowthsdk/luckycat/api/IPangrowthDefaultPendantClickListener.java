// Stand-in for the reward SDK's default pendant click listener.
package com.bytedance.pangrowthsdk.luckycat.api;

import android.view.View;

public interface IPangrowthDefaultPendantClickListener {
    void clickPendantDefault(String type, View view, boolean isDefault, String extra);
}
