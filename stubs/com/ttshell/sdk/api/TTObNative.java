// Stand-in for the ttshell ("ob") wrapper of the Pangle SDK: com.ttshell.sdk.api.TTObNative. Express loads go
// through the Pangle stand-in (one blank placeholder ad a request, reported to the listener); the app's other
// listeners declare no callbacks, so those loads have no one to report to.
package com.ttshell.sdk.api;

import android.content.Context;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ttshell.sdk.api.model.TTObSlot;
import java.util.List;

public class TTObNative {
    public interface FeedObListener {}
    public interface NativeExpressObListener {
        default void onError(int code, String message) {}
        default void onNativeExpressObLoad(List<TTNativeExpressAd> ads) {}
    }
    public interface RewardVideoObListener {}

    private final Context context;

    public TTObNative(Context context) { this.context = context; }

    public void loadFeedOb(TTObSlot slot, FeedObListener listener) {}
    public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) { loadExpress(slot, listener); }
    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) { loadExpress(slot, listener); }
    public void loadRewardVideoOb(TTObSlot slot, RewardVideoObListener listener) {}

    private void loadExpress(TTObSlot slot, NativeExpressObListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slot.codeId).setAdCount(slot.obCount)
                .setExpressViewAcceptedSize(slot.expressWidth, slot.expressHeight).build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override public void onError(int code, String msg) { listener.onError(code, msg); }
            @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) { listener.onNativeExpressObLoad(ads); }
        });
    }
}
