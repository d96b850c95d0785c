/*
 * Mutable pair of a long timestamp and an int code.
 */
package app.storage2;

public final class Timestamped {
    public long timestamp;
    public int code;

    public Timestamped(long _timestamp, int _code) {
        timestamp = _timestamp;
        code = _code;
    }
}
