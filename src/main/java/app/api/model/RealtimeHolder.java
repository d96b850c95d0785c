/*
 * Holds one T read from JSON key "realtime", extending BaseItem with the same T; RealtimeList uses
 * it.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public final class RealtimeHolder<T> extends BaseItem<T> {

    @SerializedName("realtime")
    private T value;

    public final void setValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return value;
    }
}
