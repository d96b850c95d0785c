/*
 * Two-argument callback that receives a result pair and returns nothing.
 */
package app.core.model;

@FunctionalInterface
public interface BiCallback<T, O> {

    void accept(T result, O result2);

}
