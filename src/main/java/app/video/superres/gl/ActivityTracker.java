/*
 * Sends each log line to the sink set through setLogSink, or to AppLogger.infoLegacy when none is
 * set.
 */
package app.video.superres.gl;

import app.logging2.AppLogger;

public class ActivityTracker {

    public interface LogSink {
        int log(String tag, String msg);
    }

    public static LogSink sink = null;

    public static synchronized void setLogSink(LogSink logSink) {
        sink = logSink;
    }

    public static int log2(String tag, String msg) {
        // The field is read once, so a concurrent setLogSink cannot swap in null between the check
        // and the call.
        LogSink logSink = sink;
        if(logSink == null)
            return AppLogger.infoLegacy(tag, msg);
        else
            return logSink.log(tag, msg);
    }
}
