// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTNativeAd: a blank self-rendered ad
// that reports shown when its views are registered and clicked when they are tapped.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    public String getTitle() { return ""; }
    public String getDescription() { return ""; }
    public String getButtonText() { return ""; }
    public TTImage getIcon() { return new TTImage(); }
    public List<TTImage> getImageList() { return TTAdNative.images(); }
    /**
     * These are fixed values, unlike the SDK, which reports them for each ad.
     */
    public int getImageMode() { return 3; }
    public int getInteractionType() { return 4; }
    public Bitmap getAdLogo() { return null; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void win(Double price) {}
    public void loss(Double price, String reason, String winBidder) {}
    public void destroy() {}

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, creativeViews, null, listener);
    }

    /**
     * dislikeView is ignored and onAdShow is posted at once, even if the container never shows,
     * unlike the SDK, which reports a show once the ad is visible.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
        TTAdNative.MAIN.post(() -> listener.onAdShow(this));
    }
}
