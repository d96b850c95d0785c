// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.CSJSplashAd: a blank splash view that reports
// shown once attached, then closed as its countdown ends (close type 2), and clicked on a tap.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Context context;
    private SplashAdListener listener;
    private View view;

    CSJSplashAd(Context context) { this.context = context; }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    /**
     * This is a blank view, unlike the SDK's rendered splash; close is posted right after show
     * with no countdown, and both fire only if a listener is set when the view attaches.
     */
    public View getSplashView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) {
                    if (listener == null) return;
                    listener.onSplashAdShow(CSJSplashAd.this);
                    TTAdNative.MAIN.post(() -> listener.onSplashAdClose(CSJSplashAd.this, 2));
                }
                @Override public void onViewDetachedFromWindow(View v) {}
            });
        }
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void win(Double price) {}
    public void loss(Double price, String reason, String winBidder) {}
}
