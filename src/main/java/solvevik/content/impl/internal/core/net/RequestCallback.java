package solvevik.content.impl.internal.core.net;

/** The content API callback under the name its callers import; its callers take failures as onFail. */
public interface RequestCallback<T> extends sdk.content.core.internal.feed.callback.RequestCallback<T> {
    void onFail(int code, String message, T result);

    @Override
    default void onError(int code, String message, T result) {
        onFail(code, message, result);
    }
}
