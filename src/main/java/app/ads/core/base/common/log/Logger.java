package app.ads.core.base.common.log;

import android.util.Log;

/** Warning and error log lines of the ad SDK glue. */
public final class Logger {
    private Logger() {}

    public static void w(String tag, String msg) { Log.w(tag, msg); }

    public static void w(String tag, String msg, Throwable tr) { Log.w(tag, msg, tr); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }

    public static void e(String tag, String msg, Throwable tr) { Log.e(tag, msg, tr); }
}
