/*
 * Carries three values of one type T, which Gson reads from the keys "min", "max" and "avg", and
 * extends DateInfo. Subclasses only fix T, so Gson can resolve T from their generic superclass
 * without a type token. A key absent from the JSON leaves its field null.
 */
package app.cache.model;

import app.api.model.DateInfo;
import com.google.gson.annotations.SerializedName;

public class MinMaxAvgMetric<T> extends DateInfo {

    @SerializedName("min")
    private T min;

    public final void setAvg(T t) {
        this.avg = t;
    }

    public final void setMin(T t) {
        this.min = t;
    }

    @SerializedName("max")
    private T max;

    public final T getMin() {
        return min;
    }

    public final void setMax(T t) {
        this.max = t;
    }

    @SerializedName("avg")
    private T avg;

    public final T getMax() {
        return max;
    }

    public final T getAvg() {
        return avg;
    }
}
