// Stand-in for the content SDK plugin's instance state.
package com.bytedance.sdk.dp.plugin;

public final class DPSdkInstance {
    public static long sStartInitTime;
}
