package app.sdk.content.core.data.callback;

import androidx.annotation.Nullable;

/** The content API callback, for callers that name the error case onFailure. */
public interface RequestCallback<T> extends content.sdk.core.internal.app.base.RequestCallback<T> {
    void onFailure(int code, String message, @Nullable T result);

    @Override
    default void onError(int code, String message, @Nullable T result) {
        onFailure(code, message, result);
    }
}
