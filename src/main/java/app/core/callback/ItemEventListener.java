package app.core.callback;

public interface ItemEventListener<T> {

    void onEvent(T item, int flags);
}
