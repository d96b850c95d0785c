/*
 * Owns one MapCache and one AdSpaceConfig, both created with the holder, and each getter returns
 * the same instance every time.
 */
package ad.sdk.space;

public final class ServiceHolder {

    private final MapCache mapCache = new MapCache();
    private final AdSpaceConfig settings = new AdSpaceConfig();

    public final AdSpaceConfig getSettings() {
        return settings;
    }

    public final MapCache getCache() {
        return mapCache;
    }
}
