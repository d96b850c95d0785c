package androidx.fragment.app;

import android.os.Bundle;

/**
 * Reaches FragmentActivity's package-private key for its fragments' saved state, so that an activity can
 * drop that state and start with fresh fragments after being recreated.
 */
public final class ExposeXApp {
    /** The saved-state registry's own key, under which FragmentActivity's state is kept since 1.3. */
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle outState) {
        outState.remove(FragmentActivity.FRAGMENTS_TAG);
        Bundle components = outState.getBundle(SAVED_COMPONENTS_KEY);
        if (components != null) {
            components.remove(FragmentActivity.FRAGMENTS_TAG);
        }
    }
}
