/*
 * Single getter returning a Class with no compile-time type bound.
 */
package app.router.core.service.callback;

/**
 * 持有目标 Class。
 */
public interface TargetClassHolder {
    Class<?> getTargetClass();
}
