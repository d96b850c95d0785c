/*
 * Callbacks with empty bodies for a URL, a long timestamp and a long size.
 */
package app.abr.config;

public class TimeReporter {
    public void onUrl(String str) {
    }

    public void onTimestamp(long j) {
    }

    public void onSize(long j) {
    }
}
