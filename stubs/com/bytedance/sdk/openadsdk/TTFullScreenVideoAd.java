// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd: showing it reports
// shown, the video complete and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    /**
     * Nothing is shown and the activity is ignored, unlike the SDK, which opens a full-screen
     * player.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener == null) return;
        listener.onAdShow();
        TTAdNative.MAIN.post(() -> { listener.onVideoComplete(); listener.onAdClose(); });
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void win(Double price) {}
    public void loss(Double price, String reason, String winBidder) {}
}
