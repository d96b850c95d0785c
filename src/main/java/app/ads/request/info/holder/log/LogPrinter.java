/*
 * Logging sink with debug, info and error levels, where errors can be flagged for reporting.
 */
package app.ads.request.info.holder.log;

public interface LogPrinter {
    void debug(String message);

    void error(String message, boolean report, Throwable throwable);

    void info(String message);
}
