// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsFullScreenVideoAd: showing reports the video started
// and ended, then the page dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    /**
     * Kuaishou's SDK opens a video page; here start fires at once, then end and dismiss are
     * posted.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) return;
        listener.onVideoPlayStart();
        KsLoadManager.MAIN.post(() -> { listener.onVideoPlayEnd(); listener.onPageDismiss(); });
    }

    public int getECPM() { return -1; }
    public void setBidEcpm(int ecpm) {}
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {}
}
