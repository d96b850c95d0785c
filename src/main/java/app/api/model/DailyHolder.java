package app.api.model;

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.oooooo0O;

public final class DailyHolder<T> extends BaseItem<T> {

    @oooooo0O("daily")
    private T value;

    public final void setValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return value;
    }
}
