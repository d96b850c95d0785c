// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: showing reports shown, then
// the video complete, the reward verified and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    /**
     * Nothing is shown and the activity is ignored, unlike the SDK, which opens a full-screen
     * player; here the reward is always verified, with amount 1.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener == null) return;
        listener.onAdShow();
        TTAdNative.MAIN.post(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onAdClose();
        });
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void win(Double price) {}
    public void loss(Double price, String reason, String winBidder) {}
}
