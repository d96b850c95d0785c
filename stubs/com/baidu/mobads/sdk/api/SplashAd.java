// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.SplashAd: load reports loaded; show puts a blank
// view in the container, reports presented, clicked on a tap, then dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd {
    private final SplashInteractionListener listener;
    private boolean ready;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        BaiduAds.MAIN.post(() -> { ready = true; listener.onADLoaded(); listener.onAdCacheSuccess(); });
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        View blank = new FrameLayout(container.getContext());
        blank.setOnClickListener(v -> listener.onAdClick());
        container.removeAllViews();
        container.addView(blank, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        BaiduAds.MAIN.post(listener::onAdDismissed);
    }

    public void destroy() { ready = false; }
    public String getECPMLevel() { return ""; }
    public void biddingSuccess(String secondPrice) {}
    public void biddingFail(String reason) {}
}
