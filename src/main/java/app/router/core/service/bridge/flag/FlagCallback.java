/*
 * Single-method callback that hands a boolean result to its implementer.
 */
package app.router.core.service.bridge.flag;

public interface FlagCallback {
    void onFlagResult(boolean value);
}
