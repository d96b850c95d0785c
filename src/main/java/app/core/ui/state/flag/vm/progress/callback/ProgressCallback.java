/*
 * Listener that receives progress as an integer percentage.
 */
package app.core.ui.state.flag.vm.progress.callback;

public interface ProgressCallback {
    void onProgress(int percent);
}
