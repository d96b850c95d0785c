package app.ui.base6;

/**
 * 应用状态监控
 */
public interface AppStateMonitor {
    /**
     * 是否前台
     */
    boolean isForeground();

    /**
     * 是否可见
     */
    boolean isVisible();
}
