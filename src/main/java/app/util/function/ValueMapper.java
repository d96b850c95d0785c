/*
 * Converts one value of type T into a result of type R.
 */
package app.util.function;

@FunctionalInterface
public interface ValueMapper<T, R> {
    R apply(T t);
}
