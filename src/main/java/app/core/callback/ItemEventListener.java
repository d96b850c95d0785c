/*
 * Callback handed an item together with its int position for binding.
 */
package app.core.callback;

public interface ItemEventListener<T> {

    void bind(T item, int position);
}
