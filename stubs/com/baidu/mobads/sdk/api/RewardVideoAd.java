// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.RewardVideoAd: show reports shown, then the
// reward verified and closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onAdLoaded();
        void onAdSkip(float playScale);
        void onRewardVerify(boolean rewardVerify);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }

    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        BaiduAds.MAIN.post(() -> { ready = true; listener.onAdLoaded(); listener.onVideoDownloadSuccess(); });
    }

    /**
     * Grants the reward at once as if fully played. The SDK verifies the reward only after real
     * viewing and closes on the user's dismissal.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        listener.onAdShow();
        BaiduAds.MAIN.post(() -> { listener.playCompletion(); listener.onRewardVerify(true); listener.onAdClose(1f); });
    }

    public boolean isReady() { return ready; }
    public String getECPMLevel() { return ""; }
    public void biddingSuccess(String secondPrice) {}
    public void biddingFail(String reason) {}
}
