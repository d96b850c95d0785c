/*
 * Logs only non-empty messages, and only while a LogSink is installed. Each message goes
 * unprefixed to the app debug log and to the sink with "TT_WEBVIEW" prepended and no separator.
 */
package app.timing.dispatch;

import android.text.TextUtils;

public class WebViewLogger {
    public static LogSink logSink = null;

    public static void log(String msg) {
        if (logSink == null)
            return;
        if (TextUtils.isEmpty(msg))
            return;
        app.webview.log.WebViewLogger.logDebug(msg);
        String logMsg = "TT_WEBVIEW" + msg;
        logSink.write(logMsg);
    }

}
