/*
 * Logging callback that also picks an ErrorStrategy for recovery and for error cases.
 */
package app.storage2;

public interface SdkLogger {
    void log(LogLevel level, String func, int line, String fmt, String data);

    ErrorStrategy recoveryPolicy(String data);

    ErrorStrategy errorPolicy(String data);

    boolean isEnabled();
}
