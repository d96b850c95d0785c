/*
 * Sends log messages under one tag. Each level method joins its parts into one string and passes
 * it to AdLoaderApi at the matching level. When the static instance is set, it then hands the
 * string to that instance's report method. Exceptions, including those reaching uncaughtException
 * when this class is a thread's handler, become stack-trace text and are logged at error level.
 */
package app.webview.log;

import androidx.annotation.NonNull;

import app.logging2.AppLogger;
import app.webview.core.AdLoaderApi;

public class WebViewLogger implements Thread.UncaughtExceptionHandler {
    public static String TAG = "TT_WEBVIEW";
    public static WebViewLogger instance;

    public static void logInfo(String... message) {
        String msg = joinMessages(message);
        AdLoaderApi.info(TAG, msg);
        // The static field is copied to a local, so the null check and the call use the same
        // reference.
        WebViewLogger webViewLogger = instance;
        if (webViewLogger != null) {
            webViewLogger.report(msg);
        }
    }

    public static void logDebug(String... message) {
        String msg = joinMessages(message);
        AdLoaderApi.debug(TAG, msg);
        WebViewLogger webViewLogger = instance;
        if (webViewLogger != null) {
            webViewLogger.report(msg);
        }
    }

    public static void logException(Throwable e) {
        logError(AppLogger.stackTraceToString(e));
    }

    public static void logWarn(String... message) {
        String msg = joinMessages(message);
        AdLoaderApi.warn(TAG, msg);
        WebViewLogger webViewLogger = instance;
        if (webViewLogger != null) {
            webViewLogger.report(msg);
        }
    }

    // Joins the parts, each followed by a single space.
    public static String joinMessages(String... message) {
        StringBuilder r = new StringBuilder();
        // ("a", "b") gives "a b ", and an empty call gives "". A null part is appended as "null".
        for (String msg : message) {
            r.append(msg + " ");
        }
        return r.toString();
    }

    public static void logError(String... message) {
        String msg = joinMessages(message);
        AdLoaderApi.error(TAG, msg);
        WebViewLogger webViewLogger = instance;
        if (webViewLogger != null) {
            webViewLogger.report(msg);
        }
    }

    public final void report(@NonNull String... message) {
        throw null;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        logException(e);
    }
}
