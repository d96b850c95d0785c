/*
 * put stamps the value with the current time, and get and take both ask isExpired first, clearing
 * the stored value once it has aged out. take also empties the holder after a successful read.
 * Before any put the timestamp is 0, so a holder with a positive maxAge reports expired.
 */
package app.helpers;

/**
 * Holds a value that expires maxAge milliseconds after it was put; a maxAge of 0 never expires.
 */
public class ExpiringHolder<T> {

    private long maxAge;
    private long timestamp;
    private T value;

    public ExpiringHolder(long maxAge) {
        // A negative maxAge is clamped to 0, which means the value never expires.
        this.maxAge = maxAge > 0 ? maxAge : 0L;
    }

    public final T get() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    public final T take() {
        if (isExpired()) {
            value = null;
            return null;
        }
        T t = value;
        value = null;
        return t;
    }

    public final void put(T v) {
        value = v;
        timestamp = System.currentTimeMillis();
    }

    public boolean isExpired() {
        if (maxAge == 0) {
            return false;
        }

        long now = System.currentTimeMillis();
        // Math.abs makes a clock set backwards count as elapsed time too: put at 10000 and now at
        // 4000 gives a delta of 6000.
        long delta = Math.abs(now - timestamp);
        // The comparison is strict, so with maxAge 1000 the value is still returned at exactly
        // 1000 ms.
        return delta > maxAge;
    }
}
