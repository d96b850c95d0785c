/*
 * Global boolean switch in a static field, false at startup, read and set through the shared
 * INSTANCE.
 */
package app.core.util.device;

public final class FlagStore {

    public static final FlagStore INSTANCE = new FlagStore();

    private FlagStore() {
    }

    private static boolean isEnabled = false;

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

}
