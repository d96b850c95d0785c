package app.tracking.api2.config;

import java.util.ArrayList;
import java.util.List;

import app.tracking.api2.AppConfig;

/** The analytics configs in the order they were registered; {@link #fromIndex} finds one by its index. */
public final class ConfigRegistry {

    private static final List<AppConfig> configs = new ArrayList<>();

    private ConfigRegistry() {
    }

    /** Registers the config and returns its index. */
    public static synchronized int register(AppConfig config) {
        configs.add(config);
        return configs.size() - 1;
    }

    /** The config registered under index i, or null when there is none. */
    public static synchronized AppConfig fromIndex(int i) {
        return i >= 0 && i < configs.size() ? configs.get(i) : null;
    }
}
