package app.cache.model;

import app.api.model.DateInfo;
import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public class MinMaxAvgMetric<T> extends DateInfo {

    @oooooo0O("min")
    private T min;

    public final void setAvg(T t) {
        this.avg = t;
    }

    public final void setMin(T t) {
        this.min = t;
    }

    @oooooo0O("max")
    private T max;

    public final T getMin() {
        return min;
    }

    public final void setMax(T t) {
        this.max = t;
    }

    @oooooo0O("avg")
    private T avg;

    public final T getMax() {
        return max;
    }

    public final T getAvg() {
        return avg;
    }
}
