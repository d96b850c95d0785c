/*
 * Holds a string map in a ResultHolder and copies it with Kotlin's toMap both when it is stored
 * and when it is read, so neither the caller's map nor the returned map shares the held instance.
 * Reads and writes of the map are synchronized on the cache. observeValues hands out the holder's
 * flow. expiresAt is a timestamp the class only stores and returns.
 */
package ad.sdk.space;

import java.util.Map;

import kotlin.Result;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.Flow;

import app.errors.ResultHolder;

public final class MapCache {

    private final ResultHolder<Map<String, String>> store = new ResultHolder<>();
    private long expiresAt;

    public final void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public final synchronized Map<String, String> getValues() {
        Map<String, String> result = store.getValue();
        if (result == null || store.getValue() == null) {
            return null;
        }
        Object value = store.getValue();
        Map<String, String> map = (Map<String, String>) value;
        return map == null ? null : MapsKt.toMap(map);
    }

    public final Flow<Map<String, String>> observeValues() {
        return store.observe().flow();
    }

    /**
     * Null clears the held value. A non-null map is copied first, so later changes the caller
     * makes to it are not seen here.
     */
    public final synchronized void putValues(Map<String, String> map) {
        if (map != null) {
            store.set(MapsKt.toMap(map));
        } else {
            store.set(null);
        }
    }

    public final long getExpiresAt() {
        return expiresAt;
    }
}
