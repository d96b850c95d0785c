// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.TTAdConfig: the init settings.
package com.bytedance.sdk.openadsdk;

/**
 * Settings are public fields here, whereas Pangle's TTAdConfig keeps them private behind getters.
 */
public class TTAdConfig {
    public String appId;
    public boolean useTextureView, allowShowNotify, debug, supportMultiProcess;
    public int[] directDownloadNetworkType = new int[0];

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder useTextureView(boolean v) { config.useTextureView = v; return this; }
        public Builder allowShowNotify(boolean v) { config.allowShowNotify = v; return this; }
        public Builder debug(boolean v) { config.debug = v; return this; }
        public Builder directDownloadNetworkType(int... types) { config.directDownloadNetworkType = types; return this; }
        public Builder supportMultiProcess(boolean v) { config.supportMultiProcess = v; return this; }
        public TTAdConfig build() { return config; }
    }
}
