/*
 * Opens private shared-preferences stores by name through the content SDK's context and caches
 * each one, so every open of the same name returns the same store.
 */
package app.tnc.util;

import android.content.Context;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;
import java.util.Map;

/** The preference files of {@link DpPrefs}, one store a name, opened once. */
public class AdLoaderApi extends KvStoreFactory {
    private static final Map<String, AdLoaderApi> OPENED = new HashMap<>();

    private AdLoaderApi(String name) {
        super(InnerManager.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Synchronized because the cache is a plain HashMap shared by all callers.
     */
    public static synchronized AdLoaderApi open(String name) {
        AdLoaderApi store = OPENED.get(name);
        if (store == null) {
            store = new AdLoaderApi(name);
            OPENED.put(name, store);
        }
        return store;
    }
}
