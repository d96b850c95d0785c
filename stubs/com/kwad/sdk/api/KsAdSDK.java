// Stand-in for the Kuaishou ad SDK's entry point com.kwad.sdk.api.KsAdSDK: start() answers success through the
// init callback; the load manager exists once init has run.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    public static synchronized boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static void start() {
        if (config != null && config.startCallback != null) config.startCallback.onSuccess();
    }

    public static synchronized KsLoadManager getLoadManager() { return loadManager; }
}
