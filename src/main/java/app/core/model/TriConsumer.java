/*
 * Three-argument consumer that accepts values of three types and returns nothing.
 */
package app.core.model;

@FunctionalInterface
public interface TriConsumer<T, O, P> {

    void accept(T t, O o, P p);

}
