// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd: render() produces a
// blank view, reports rendered, shown once the view is attached, clicked on a tap.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }

    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;
    private final TTAdDislike dislike = new TTAdDislike();

    TTNativeExpressAd(Context context) { this.context = context; }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 4); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(v, 4); }
                @Override public void onViewDetachedFromWindow(View v) {}
            });
        }
        return view;
    }

    /**
     * Success is reported at once with the view's current pixel size, 0 by 0 before layout, unlike
     * the SDK, which renders the ad asynchronously and reports its rendered size.
     */
    public void render() {
        View v = getExpressAdView();
        if (listener != null) listener.onRenderSuccess(v, v.getWidth(), v.getHeight());
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }

    public TTAdDislike getDislikeDialog(Activity activity) { return dislike; }
    /**
     * The listener is ignored here, so no video events arrive, unlike the SDK, which forwards the
     * ad's playback events.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {}
    public void setSlideIntervalTime(int millis) {}
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void win(Double price) {}
    public void loss(Double price, String reason, String winBidder) {}
    public void destroy() { view = null; }
}
