/*
 * Holds one T read from JSON key "daily"; Gson resolves T only when given the full parameterized
 * type.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public final class DailyHolder<T> extends BaseItem<T> {

    @SerializedName("daily")
    private T value;

    public final void setValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return value;
    }
}
