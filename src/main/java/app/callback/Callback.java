/*
 * Single-method generic interface that hands a result of type T to a receiver.
 */
package app.callback;

public interface Callback<T> {
    void accept(T result);
}
