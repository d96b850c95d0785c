// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.FullScreenVideoAd: show reports shown, then closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdFailed(String reason);
        void onAdLoaded();
        void onAdSkip(float playScale);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void playCompletion();
    }

    private final FullScreenVideoAdListener listener;
    private boolean ready;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        BaiduAds.MAIN.post(() -> { ready = true; listener.onAdLoaded(); listener.onVideoDownloadSuccess(); });
    }

    /**
     * Closes at once with playScale 1. The SDK closes on the user's dismissal and passes how much
     * actually played.
     */
    public void show() {
        if (!ready) return;
        ready = false;
        listener.onAdShow();
        BaiduAds.MAIN.post(() -> listener.onAdClose(1f));
    }

    public String getECPMLevel() { return ""; }
    public void biddingSuccess(String secondPrice) {}
    public void biddingFail(String reason) {}
}
