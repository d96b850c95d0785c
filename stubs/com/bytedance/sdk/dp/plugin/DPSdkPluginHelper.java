// Stand-in for the content SDK plugin's helper.
package com.bytedance.sdk.dp.plugin;

public final class DPSdkPluginHelper {
    public static String getPackageName() { return "com.bytedance.sdk.dp"; }
}
