/*
 * Callbacks the base activity forwards on resume and pause, passing itself.
 */
package app.ui.lifecycle;

public interface LifecycleListener {

    void onResume(Object lifecycleAware);

    void onPause(Object lifecycleAware);
}
