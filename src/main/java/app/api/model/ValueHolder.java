/*
 * Holds one T from JSON key "value", extending DateInfo where MetricHolder extends TimeInfo.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public final class ValueHolder<T> extends DateInfo {

    @SerializedName("value")
    private T value;

    public final void setValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return value;
    }
}
