/*
 * Callback contract for integer progress updates and screen on or off changes.
 */
package app.screen.listener;

public interface ScreenListener {
    void onProgressChanged(int progress);
    void onScreenChanged(boolean screenOn);
}
