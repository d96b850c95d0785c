/*
 * Callback that accepts two values of independent types in one call.
 */
package app.info.callback;

public interface PairConsumer<S, T> {
    void accept(S first, T second);
}
