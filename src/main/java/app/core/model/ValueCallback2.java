/*
 * Single-value callback invoked with a result, returning nothing to the caller.
 */
package app.core.model;

@FunctionalInterface
public interface ValueCallback2<T> {

    void accept(T result);

}
