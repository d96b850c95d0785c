/*
 * Holds the one shared DelayedRunner instance, which is reachable only through INSTANCE.
 */
package app.ad.init.kuaishou;

import app.ads.core.DelayedRunner;

public final class ConfigHolder extends DelayedRunner {
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    private ConfigHolder() {
        // Private constructor for singleton
    }
}
