// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log, not served): writes through android.util.Log.
package com.tencent.mars.xlog;

/**
 * setLogImp, setConsoleLogOpen and appenderOpen change no output here, where xlog routes lines to
 * the set implementation and its files.
 */
public class Log {
    private static Xlog imp;
    private static boolean console = true;
    public static void setLogImp(Xlog x) { imp = x; }
    public static void setConsoleLogOpen(boolean open) { console = open; }
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String prefix, int cacheDays) { }
    public static void appenderFlush() { }
    public static void printErrStackTrace(String tag, Throwable t, String format, Object... args) {
        android.util.Log.e(tag, format, t);
    }
    public static void v(String tag, String msg) { android.util.Log.v(tag, msg); }
    public static void d(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
    public static void w(String tag, String msg) { android.util.Log.w(tag, msg); }
    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
