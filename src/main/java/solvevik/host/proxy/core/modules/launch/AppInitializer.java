/*
 * Process-wide singleton with one volatile flag. init sets it true, nothing here resets it, and
 * isInitialized reports it to any thread.
 */
package solvevik.host.proxy.core.modules.launch;

/** Marks the content host initialised (once). */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();
    private volatile boolean initialized;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
