// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsInterstitialAd: showing reports shown, then closed.
package com.kwad.sdk.api;

import android.app.Activity;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * Kuaishou's SDK opens an ad page; here onAdShow fires at once, then close and dismiss are
     * posted.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) return;
        listener.onAdShow();
        KsLoadManager.MAIN.post(() -> { listener.onAdClosed(); listener.onPageDismiss(); });
    }

    public int getECPM() { return -1; }
    public void setBidEcpm(int ecpm) {}
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {}
}
