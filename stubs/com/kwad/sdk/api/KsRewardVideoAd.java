// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd: showing reports the video started, the
// reward verified (during play, as the SDK does), the video ended, then the page dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) return;
        listener.onVideoPlayStart();
        KsLoadManager.MAIN.post(() -> { listener.onRewardVerify(); listener.onVideoPlayEnd(); listener.onPageDismiss(); });
    }

    public int getECPM() { return -1; }
    public void setBidEcpm(int ecpm) {}
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {}
}
