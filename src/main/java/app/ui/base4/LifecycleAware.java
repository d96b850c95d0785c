package app.ui.base4;

/**
 * Marker interface implemented by the base activity.
 */
public interface LifecycleAware {
}
