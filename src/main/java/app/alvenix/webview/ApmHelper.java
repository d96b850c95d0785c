/*
 * Initialises two optional APM SDKs, a crash SDK and a monitor SDK, and forwards monitoring
 * events. Before touching either SDK's classes, each path first checks that they exist at runtime.
 * Each check is a Class.forName probe whose result is cached in a static three-state int, so
 * reflection runs at most once per SDK. When an SDK is absent, its init method logs a warning (and
 * shows a toast when the Pangrowth config is in debug) and returns early. reportEvent reuses the
 * monitor check and fetches the SDKMonitorUtils instance keyed by the same aid string that
 * initMonitorSdk configures.
 */
package app.alvenix.webview;

import android.content.Context;

import com.apm.insight.MonitorCrash;
import com.bytedance.applog.AppLog;
import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.framwork.core.apm.SDKMonitorUtils;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

import app.logging2.AppLogger;
import app.alvenix.webview.AdLogger;

public class ApmHelper {
  // 0 = not checked yet, 1 = present, 2 = absent
  public static int sMonitorSdkPresent = 0;
  /**
   * Passed as the first package array to MonitorCrash.initSDK; EMPTY_PACKAGES fills the following
   * array argument.
   */
  public static final String[] sCrashSdkPackages = new String[] {
      "com.bytedance.pangrowthsdk",
      "com.bytedance.ug",
      "com.bytedance.pangolin.game",
  };
  public static final String[] EMPTY_PACKAGES = new String[]{};
  // 0 = not checked yet, 1 = present, 2 = absent
  public static int sNativeCrashSdkPresent = 0;
  public static String logTag = "APMHelper";

  /**
   * Presence is judged by the native crash class, not by MonitorCrash itself. Any Throwable from
   * initSDK, including linkage errors, is logged and swallowed, so the caller continues.
   */
  public static void initCrashSdk(final Context context) {
    final boolean exist = isNativeCrashSdkPresent();
    if (!exist) {
      if (PangrowthManager.getInstance().getConfig().isDebug()) {
        AdLogger.showToast(context, "不包含apm crash sdk");
      }
      AppLogger.warnLegacy(logTag, "there is no apm crash sdk in runtime? is that match you expectation?");
      return;
    }
    try {
      MonitorCrash.initSDK(context, "YOUR_APM_AID", LuckyCatSDK.VERSION_CODE,
          LuckyCatSDK.VERSION_NAME,
          sCrashSdkPackages, EMPTY_PACKAGES);

    } catch (Throwable e) {
      AppLogger.verboseWithThrowable(logTag, "apm init error, check ignore", e);
    }
  }

  public static void initMonitorSdk(Context context, int hostAid) {
    final boolean exist = isMonitorSdkPresent();
    if (!exist) {
      if (PangrowthManager.getInstance().getConfig().isDebug()) {
        AdLogger.showToast(context, "不包含apm monitor sdk");
      }
      AppLogger.warnLegacy(logTag, "there is no apm monitorsdk in runtime? is that match you expectation?");
      return;
    }
    JSONObject header = new JSONObject();
    // A failing put only prints its stack trace; the header is still sent with the keys added
    // before the failure.
    try {
      header.put("aid", "YOUR_APM_AID");
      header.put("device_id", AppLog.getDid());
      header.put("host_aid", hostAid);
      header.put("app_version", "6.7.3");
      header.put("channel", "release");
      header.put("update_version_code", String.valueOf(LuckyCatSDK.VERSION_CODE));
    } catch (Exception e) {
      e.printStackTrace();
    }
    SDKMonitorUtils.setConfigUrl("YOUR_APM_AID", Arrays.asList("https://tbm.snssdk.com/settings/get"));
    SDKMonitorUtils.setDefaultReportUrl("YOUR_APM_AID", Collections.singletonList("https://tbm.snssdk.com/monitor/collect/c/performance/"));
    // Passing the application context keeps the long-lived monitor from holding the possibly
    // shorter-lived context given by the caller.
    SDKMonitorUtils.initMonitor(context.getApplicationContext(), "YOUR_APM_AID",
        header, true, new SDKMonitor.IGetExtendParams() {
          @Override
          public Map<String, String> getCommonParams() {
            return null;
          }

          @Override
          public String getSessionId() {
            return AppLog.getSessionId();
          }
        });
  }

  /**
   * The first call stores 1 or 2; later calls read the cached value. For example, if the class
   * loads, state 0 becomes 1 and every later call returns true without reflection. The method is
   * not synchronized, but concurrent first calls would store the same result.
   */
  public static boolean isMonitorSdkPresent() {
    if (sMonitorSdkPresent == 0) {
      try {
        Class.forName("com.bytedance.framwork.core.apm.SDKMonitorUtils");
        sMonitorSdkPresent = 1;
      } catch (ClassNotFoundException e) {
        sMonitorSdkPresent = 2;
      }
    }
    return sMonitorSdkPresent == 1;
  }

  public static boolean isNativeCrashSdkPresent() {
    if (sNativeCrashSdkPresent == 0) {
      try {
        Class.forName("com.apm.insight.nativecrash.NativeImpl");
        sNativeCrashSdkPresent = 1;
      } catch (ClassNotFoundException e) {
        sNativeCrashSdkPresent = 2;
      }
    }
    return sNativeCrashSdkPresent == 1;
  }

  /**
   * Callers need no presence check of their own: with the monitor SDK absent, the event is dropped
   * after a warning.
   */
  public static void reportEvent(String serviceName, Map<String, String> tagResultMap, Map<String, Double> timingMap) {
    if (!isMonitorSdkPresent()) {
      AppLogger.warnLegacy(logTag, "there is no apm monitorsdk in runtime. skip the event. is that match you expectation?");
      return;
    }
    SDKMonitorUtils.getInstance("YOUR_APM_AID").monitorEvent(serviceName, tagResultMap, timingMap);
  }
}
