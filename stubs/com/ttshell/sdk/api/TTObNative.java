// Stand-in for the ttshell ("ob") wrapper of the Pangle SDK: com.ttshell.sdk.api.TTObNative. The app's
// listeners declare no callbacks, so a load request has no one to report to.
package com.ttshell.sdk.api;

import com.ttshell.sdk.api.model.TTObSlot;

public class TTObNative {
    public interface FeedObListener {}
    public interface NativeExpressObListener {}
    public interface RewardVideoObListener {}

    public void loadFeedOb(TTObSlot slot, FeedObListener listener) {}
    public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) {}
    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {}
    public void loadRewardVideoOb(TTObSlot slot, RewardVideoObListener listener) {}
}
