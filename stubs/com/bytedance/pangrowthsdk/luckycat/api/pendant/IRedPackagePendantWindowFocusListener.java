// Stand-in for the reward SDK's pendant focus listener.
package com.bytedance.pangrowthsdk.luckycat.api.pendant;

public interface IRedPackagePendantWindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
