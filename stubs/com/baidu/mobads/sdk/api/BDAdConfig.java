// Stand-in for the Baidu Mobads SDK's init com.baidu.mobads.sdk.api.BDAdConfig: init() answers success.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();
        void fail();
    }

    private String appName, appsid;
    private boolean debug, https;
    private BDDialogParams dialogParams;
    private BDAdInitListener listener;

    public void preInit() {}

    public void init() {
        if (listener == null) return;
        if (appsid != null) listener.success(); else listener.fail();
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();
        public Builder setAppName(String name) { config.appName = name; return this; }
        public Builder setAppsid(String appsid) { config.appsid = appsid; return this; }
        public Builder setDialogParams(BDDialogParams params) { config.dialogParams = params; return this; }
        public Builder setBDAdInitListener(BDAdInitListener listener) { config.listener = listener; return this; }
        public Builder setDebug(boolean debug) { config.debug = debug; return this; }
        public Builder setHttps(boolean https) { config.https = https; return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
