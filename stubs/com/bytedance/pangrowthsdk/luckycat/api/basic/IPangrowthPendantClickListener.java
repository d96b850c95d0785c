// Stand-in for the reward SDK's pendant click listener.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

import android.content.Context;

public interface IPangrowthPendantClickListener {
    boolean onPangrowthPendantClick(Context context, boolean isDefault);
}
