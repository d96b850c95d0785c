// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTFeedAd: a blank feed ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTFeedAd extends TTNativeAd {
    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extra);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }

    private final Context context;
    private View adView;

    TTFeedAd(Context context) { this.context = context; }

    public View getAdView() {
        if (adView == null && context != null) adView = new FrameLayout(context);
        return adView;
    }

    /**
     * These are fixed values, unlike the SDK, which reports the ad's own video size.
     */
    public int getAdViewWidth() { return 16; }
    public int getAdViewHeight() { return 9; }
    public void setVideoAdListener(VideoAdListener listener) {}
}
