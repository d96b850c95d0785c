package solvevik.host.proxy.core.modules.image;

/** The content image cache size in bytes; 0 keeps the loader's default. */
public final class ImageCacheConfig {
    private static volatile int cacheSize;

    public static void setCacheSize(int size) {
        cacheSize = Math.max(size, 0);
    }

    public static int getCacheSize() {
        return cacheSize;
    }
}
