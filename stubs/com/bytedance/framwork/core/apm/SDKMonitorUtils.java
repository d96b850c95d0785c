// Stand-in for the APM monitor registry: one inert monitor per aid.
package com.bytedance.framwork.core.apm;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> MONITORS = new ConcurrentHashMap<>();

    public static void setConfigUrl(String aid, List<String> urls) {}
    public static void setDefaultReportUrl(String aid, List<String> urls) {}
    public static void initMonitor(Context context, String aid, Object header, boolean debug, SDKMonitor.IGetExtendParams params) { getInstance(aid); }

    public static SDKMonitor getInstance(String aid) { return MONITORS.computeIfAbsent(aid, k -> new SDKMonitor()); }
}
