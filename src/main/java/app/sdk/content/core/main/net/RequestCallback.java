package app.sdk.content.core.main.net;

import androidx.annotation.Nullable;

/** The content API callback, for callers that name the error case onFailure. */
public interface RequestCallback<T> extends sdk.content.core.internal.feed.callback.RequestCallback<T> {
    void onFailure(int code, String message, @Nullable T result);

    @Override
    default void onError(int code, String message, @Nullable T result) {
        onFailure(code, message, result);
    }
}
