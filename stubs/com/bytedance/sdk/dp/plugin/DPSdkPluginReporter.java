// Stand-in for the content SDK plugin's reporter; no plugin directory without the plugin.
package com.bytedance.sdk.dp.plugin;

public final class DPSdkPluginReporter {
    private static final DPSdkPluginReporter INSTANCE = new DPSdkPluginReporter();
    public static DPSdkPluginReporter getInstance() { return INSTANCE; }
    public String getNativeKVDir() { return null; }
}
