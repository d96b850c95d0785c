// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.ExpressInterstitialAd: load reports loaded; show
// reports exposed, then closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {}

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        BaiduAds.MAIN.post(() -> {
            ready = true;
            if (listener != null) { listener.onADLoaded(); listener.onAdCacheSuccess(); }
        });
    }

    /**
     * Closes straight after exposure. The SDK closes only when the user dismisses the ad.
     */
    public void show() {
        if (!ready || listener == null) return;
        ready = false;
        listener.onADExposed();
        BaiduAds.MAIN.post(listener::onAdClose);
    }

    public boolean isReady() { return ready; }
    public String getECPMLevel() { return ""; }
    public void biddingSuccess(String secondPrice) {}
    public void biddingFail(String reason) {}
}
