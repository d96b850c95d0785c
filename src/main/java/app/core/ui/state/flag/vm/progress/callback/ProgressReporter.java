/*
 * Source of progress that accepts one listener and new percentages.
 */
package app.core.ui.state.flag.vm.progress.callback;

public interface ProgressReporter {
    void setOnProgressCallback(ProgressCallback callback);
    void setProgress(int percent);
}
