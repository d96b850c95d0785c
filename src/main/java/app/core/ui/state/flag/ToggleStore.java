/*
 * Process-wide on/off switch, false until set, kept in a static field behind the single INSTANCE.
 */
package app.core.ui.state.flag;

public final class ToggleStore {

    public static final ToggleStore INSTANCE = new ToggleStore();

    private ToggleStore() {
    }

    private static boolean isEnabled = false;

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

}
