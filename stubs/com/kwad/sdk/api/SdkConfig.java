// Stand-in for the Kuaishou ad SDK's init settings com.kwad.sdk.api.SdkConfig.
package com.kwad.sdk.api;

public class SdkConfig {
    public String appId, nightThemeStyleAssetsFileName;
    public boolean showNotification, debug;
    public KsInitCallback startCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder nightThemeStyleAssetsFileName(String name) { config.nightThemeStyleAssetsFileName = name; return this; }
        public Builder showNotification(boolean show) { config.showNotification = show; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder setStartCallback(KsInitCallback callback) { config.startCallback = callback; return this; }
        public SdkConfig build() { return config; }
    }
}
