// Stand-in for the Kuaishou ad SDK's self-rendered ad com.kwad.sdk.api.KsNativeAd: a blank image ad that reports
// shown once registered and clicked when a registered view is tapped.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import java.util.Collections;
import java.util.List;

/**
 * Getters give fixed values (empty strings and lists, material type 2, ECPM -1) instead of the
 * loaded ad's data; setBidEcpm and exposure-failure reports do nothing.
 */
public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayComplete();
        void onVideoPlayError(int what, int extra);
    }

    public static class KsImage {
        public String getImageUrl() { return ""; }
    }

    public int getMaterialType() { return 2; }
    public List<KsImage> getImageList() { return Collections.emptyList(); }
    public String getAppIconUrl() { return ""; }
    public String getProductName() { return ""; }
    public String getAdDescription() { return ""; }
    public String getAdSourceLogoUrl(int style) { return ""; }
    public int getECPM() { return -1; }
    public void setBidEcpm(int ecpm) {}
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {}
    /**
     * Dropped: no playback callback fires here, unlike the SDK for video ads.
     */
    public void setVideoPlayListener(VideoPlayListener listener) {}
    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return new FrameLayout(context); }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        container.post(() -> listener.onAdShow(this));
    }
}
