/*
 * Single-method listener told the new boolean value of a flag.
 */
package app.router.core.service.bridge.flag;

public interface FlagListener {
    void onFlagChanged(boolean flag);
}
