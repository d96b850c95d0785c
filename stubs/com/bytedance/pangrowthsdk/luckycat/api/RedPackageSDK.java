// Stand-in for the reward SDK: a plain pendant view, no countdown, task never done.
package com.bytedance.pangrowthsdk.luckycat.api;

import android.content.Context;
import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantWindowFocusListener;

public final class RedPackageSDK {
    private static boolean running;

    public static IRedPackagePendantView createPendantView(Context context, String type) { return new PendantView(context); }
    public static int getArticleNotifyDuration() { return 0; }
    public static int getVideoNotifyDuration() { return 0; }
    public static boolean isTaskDone() { return false; }
    public static void start(String from) { running = true; }
    public static void stop(String from) { running = false; }

    static final class PendantView extends View implements IRedPackagePendantView {
        private IRedPackagePendantWindowFocusListener listener;
        PendantView(Context context) { super(context); }
        @Override public void setWindowFocusChangedListener(IRedPackagePendantWindowFocusListener l) { listener = l; }
        /**
         * Both tip methods have empty bodies here, so no tip appears; the SDK's pendant shows the
         * text.
         */
        @Override public void showTips(String text, long durationMs) {}
        @Override public void hideTips() {}
        @Override public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (listener != null) listener.onWindowFocusChanged(hasFocus);
        }
    }
}
