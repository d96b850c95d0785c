/*
 * One-argument callback with no result, such as Boolean settings callbacks.
 */
package app.util.function;

@FunctionalInterface
public interface SingleConsumer<T> {
    void accept(T t);
}
