// Stand-in for the content SDK's logger (android.util.Log when DEBUG).
package com.bytedance.sdk.dp.utils;

import android.util.Log;

public final class LG {
    public static boolean DEBUG = false;

    public static void d(String msg) { d("DPSdk", msg); }
    public static void d(String tag, String msg) { if (DEBUG) Log.d(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg, Throwable t) { if (DEBUG) Log.d(tag, String.valueOf(msg), t); }
    public static void i(String tag, String msg) { if (DEBUG) Log.i(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
