/*
 * Callback taking two values of possibly different types, returning nothing.
 */
package app.util.function;

@FunctionalInterface
public interface PairConsumer<T, O> {
    void accept(T t1, O t2);
}
