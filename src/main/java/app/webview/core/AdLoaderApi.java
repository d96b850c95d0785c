/*
 * Static wrappers that pass a tag and message straight to android.util.Log at info, debug, warn
 * and error level; the private constructor blocks instances.
 */
package app.webview.core;

import android.util.Log;

/** The web view module's log output. */
public final class AdLoaderApi {
    private AdLoaderApi() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
