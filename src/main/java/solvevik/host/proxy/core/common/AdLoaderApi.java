package solvevik.host.proxy.core.common;

import com.nativekv.NativeKV;

/** A named key-value store of the content host (one NativeKV per name). */
public final class AdLoaderApi {
    private final String name;

    private AdLoaderApi(String name) {
        this.name = name;
    }

    public static AdLoaderApi of(String name) {
        return new AdLoaderApi(name);
    }

    public NativeKV getKv() {
        return NativeKV.mmkvWithID(name);
    }
}
