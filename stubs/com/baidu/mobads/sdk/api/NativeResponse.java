// Stand-in for the Baidu Mobads SDK's self-rendered ad com.baidu.mobads.sdk.api.NativeResponse: a blank image
// ad that reports exposed once registered and clicked when a registered view is tapped.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public enum MaterialType { NORMAL, VIDEO, HTML }

    public interface AdInteractionListener {
        void onAdClick();
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdUnionClick();
    }

    public String getTitle() { return ""; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getImageUrl() { return ""; }
    public String getBaiduLogoUrl() { return ""; }
    public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    public MaterialType getMaterialType() { return MaterialType.NORMAL; }
    public String getECPMLevel() { return ""; }
    public void biddingSuccess(String secondPrice) {}
    public void biddingFail(String reason) {}

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) v.setOnClickListener(x -> listener.onAdClick());
        // Exposure is posted as soon as views are registered. The SDK reports it only once the ad
        // view is actually shown on screen.
        BaiduAds.MAIN.post(listener::onADExposed);
    }
}
