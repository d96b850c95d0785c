/*
 * Times four web-engine startup phases with the monotonic elapsedRealtime clock. For each phase, a
 * mark method stores the start time and a record method stores now minus that start, so mark must
 * run before record. getSdkStartupTime returns the four durations in a new map and logs it. All of
 * this state is static and shared across callers.
 */
package app.timing.dispatch;

import android.os.SystemClock;

import app.webview.log.WebViewLogger;

import java.util.HashMap;
import java.util.Map;

public class StartupRecorder {

    /**
     * Start values default to 0, so recording a phase whose start was never marked stores the
     * whole time since boot.
     */
    public static long doStartWebEngineStart;
    public static long loadClassStart;
    public static long startImplStart;

    public static long doStartWebEngineTime;

    public static long loadClassTime;
    public static long startImplTime;
    public static long initTTWebViewStart;
    public static long initTTWebViewTime;

    public static void markDoStartWebEngineStart() {
        doStartWebEngineStart = SystemClock.elapsedRealtime();
    }

    public static void recordDoStartWebEngineTime() {
        // For example, a mark at 1000 ms and a record at 1350 ms store 350 ms.
        doStartWebEngineTime = SystemClock.elapsedRealtime() - doStartWebEngineStart;
    }

    public static void markLoadClassStart() {
        loadClassStart = SystemClock.elapsedRealtime();
    }
    public static void recordLoadClassTime() {
        loadClassTime = SystemClock.elapsedRealtime() - loadClassStart;
    }

    public static void markStartImpl() {
        startImplStart = SystemClock.elapsedRealtime();
    }
    public static void recordStartImplTime() {
        startImplTime = SystemClock.elapsedRealtime() - startImplStart;
    }

    public static void markInitTTWebViewStart() {
        initTTWebViewStart = SystemClock.elapsedRealtime();
    }
    public static void recordInitTTWebViewTime() {
        initTTWebViewTime = SystemClock.elapsedRealtime() - initTTWebViewStart;
    }

    public static Map<String, Long> getSdkStartupTime() {
        // A phase that was never recorded appears with 0, because its duration field still holds
        // its default.
        Map<String, Long> sdkWebViewStartupTimeMap = new HashMap<>();
        sdkWebViewStartupTimeMap.put("initTTWebView_time", initTTWebViewTime);
        sdkWebViewStartupTimeMap.put("startImpl_time", startImplTime);
        sdkWebViewStartupTimeMap.put("doStartWebEngine_time", doStartWebEngineTime);
        sdkWebViewStartupTimeMap.put("loadClass_time", loadClassTime);
        WebViewLogger.logInfo("StartupRecorder", "getSdkStartupTime:" + sdkWebViewStartupTimeMap);
        return sdkWebViewStartupTimeMap;
    }

}
