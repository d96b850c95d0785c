/*
 * Single-method destination for log text, fed by WebViewLogger.log.
 */
package app.timing.dispatch;

public interface LogSink {
    void write(String msg);
}
