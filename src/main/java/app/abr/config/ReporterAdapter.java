/*
 * Five callbacks with empty bodies; unlike Reporter, it has no bitrate or seek hooks.
 */
package app.abr.config;

public class ReporterAdapter {
    public void onResolution(int i) {
    }

    public void onUrl(String str) {
    }

    public void onError(String str) {
    }

    public void onStall(int i) {
    }

    public void onFrame(int i) {
    }
}
