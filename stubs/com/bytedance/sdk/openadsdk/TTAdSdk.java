// Stand-in for the Pangle (CSJ) SDK's entry point com.bytedance.sdk.openadsdk.TTAdSdk: init and start
// answer success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    private static TTAdManager manager;
    private static boolean started;

    /**
     * The config is ignored here, unlike the SDK, which takes its app id and options from it.
     */
    public static synchronized void init(Context context, TTAdConfig config) {
        manager = new TTAdManager(context.getApplicationContext());
    }

    public static void start(Callback callback) {
        started = manager != null;
        if (callback == null) return;
        if (started) callback.success(); else callback.fail(4000, "TTAdSdk.init was not called");
    }

    public static boolean isInitSuccess() { return started; }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) manager = new TTAdManager(null);
        return manager;
    }
}
