package sdk.content.internal.core.feed.api;

/** The content API callback under the name its callers import; onFailure is its onError. */
public interface RequestCallback<T> extends sdk.content.core.internal.feed.callback.RequestCallback<T> {
    default void onFailure(int code, String message, T result) {
        onError(code, message, result);
    }
}
