// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsSplashScreenAd: getView gives a blank view that reports
// show start once attached, then show end as its countdown ends, and clicked on a tap.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { listener.onAdShowStart(); KsLoadManager.MAIN.post(listener::onAdShowEnd); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }

    public int getECPM() { return -1; }
    public void setBidEcpm(int ecpm) {}
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {}
}
