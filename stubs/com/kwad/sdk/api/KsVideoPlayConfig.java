// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsVideoPlayConfig.
package com.kwad.sdk.api;

/**
 * Only stored: the stub's showRewardVideoAd ignores its config, so there is no landscape play.
 */
public class KsVideoPlayConfig {
    public boolean showLandscape;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();
        public Builder showLandscape(boolean landscape) { config.showLandscape = landscape; return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
