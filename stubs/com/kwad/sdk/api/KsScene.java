// Stand-in for the Kuaishou ad SDK's request com.kwad.sdk.api.KsScene.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    public long posId;
    public int adNum = 1;
    public SplashAdExtraData splashExtraData;

    public static class Builder {
        private final KsScene scene = new KsScene();
        public Builder(long posId) { scene.posId = posId; }
        public Builder adNum(int num) { scene.adNum = num; return this; }
        public Builder setSplashExtraData(SplashAdExtraData data) { scene.splashExtraData = data; return this; }
        public KsScene build() { return scene; }
    }
}
