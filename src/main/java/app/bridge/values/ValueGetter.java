package app.bridge.values;

/** A value put into a {@link ValueSetBuilder} that is worked out only when the set is read. */
public interface ValueGetter<T> {
    T get();
}
