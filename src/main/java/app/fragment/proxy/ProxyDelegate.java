/*
 * Binds an implementation to a ContextProvider, with detach to undo that binding.
 */
package app.fragment.proxy;

public interface ProxyDelegate<T extends ContextProvider> {
    void setDelegate(T outside);

    void detach();
}
