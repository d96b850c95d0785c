// Stand-in for the reward SDK's host function hooks (defaults do nothing).
package com.bytedance.pangrowthsdk.luckycat.api.basic;

import android.content.Context;

import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;

import java.util.Map;

public abstract class AbsRedPackageCustomFunc {
    public void clickDPButton(Context context, DpSDKClickType type, Map<String, String> map) {}
    public void clickMicroAppButton(Context context, String schema) {}
    public AbsExcitingAdEventCallback excitingAdEventCallbackProvider() { return null; }
    public boolean openSchema(Context context, String schema) { return false; }
    public IPangrowthPendantClickListener pendantClickListenerProvider() { return null; }
    public IPangrowthDefaultPendantClickListener pendantDefaultClickListenerProvider() { return null; }
    public void updateRedPackageState(boolean enable) {}
}
