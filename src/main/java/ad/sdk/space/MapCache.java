package ad.sdk.space;

import java.util.Map;

import kotlin.Result;
import kotlin.collections.MapsKt__MapsKt;

import kotlinx.coroutines.flow.Flow;

import app.sdk.core.errors.ActivityTracker;

public final class MapCache {

    private final ActivityTracker<Map<String, String>> store = new ActivityTracker<>(false, null, 3, null);
    private long expiresAt;

    public final void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public final synchronized Map<String, String> getValues() {
        Result<Map<String, String>> result = store.get();
        if (result == null || Result.isFailure_impl(result.unbox_impl())) {
            return null;
        }
        Object value = result.unbox_impl();
        Map<String, String> map = (Map<String, String>) (Result.isFailure_impl(value) ? null : value);
        return map == null ? null : MapsKt__MapsKt.toMap(map);
    }

    public final Flow<Map<String, String>> observeValues() {
        return store.state().getFlow();
    }

    public final synchronized void putValues(Map<String, String> map) {
        if (map != null) {
            store.set(MapsKt__MapsKt.toMap(map));
        } else {
            store.set(null);
        }
    }

    public final long getExpiresAt() {
        return expiresAt;
    }
}
