/*
 * Callback base class with seven hooks for resolution, bitrate, URL, error, seek, stall and frame
 * values, each with an empty body.
 */
package app.abr.config;

public class Reporter {
    public void onResolution(int i) {
    }

    public void onBitrate(int i) {
    }

    public void onUrl(String str) {
    }

    public void onError(String str) {
    }

    public void onSeek(int i) {
    }

    public void onStall(int i) {
    }

    public void onFrame(int i) {
    }
}
