package app.fragment.proxy;

/**
 * A {@link ProxyDelegate} that keeps the view it drives in {@link #presenter} from
 * {@link #setDelegate} until {@link #detach}, null otherwise, so results that arrive later reach no view.
 */
public class BasePresenter<V extends ContextProvider> implements ProxyDelegate<V> {
    public V presenter;

    @Override
    public void setDelegate(V view) {
        this.presenter = view;
    }

    @Override
    public void detach() {
        this.presenter = null;
    }
}
