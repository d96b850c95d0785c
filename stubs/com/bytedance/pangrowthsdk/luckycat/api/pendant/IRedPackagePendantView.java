// Stand-in for the reward SDK's pendant view.
package com.bytedance.pangrowthsdk.luckycat.api.pendant;

public interface IRedPackagePendantView {
    void setWindowFocusChangedListener(IRedPackagePendantWindowFocusListener listener);
    void showTips(String text, long durationMs);
    void hideTips();
}
