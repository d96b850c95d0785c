package app.intent.dispatch;

/** The app's route table switches; one shared set. */
public final class FeatureFlags {
    private static final FeatureFlags ENABLED = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags isEnabled() {
        return ENABLED;
    }
}
