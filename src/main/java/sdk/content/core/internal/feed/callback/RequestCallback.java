package sdk.content.core.internal.feed.callback;

import androidx.annotation.Nullable;

/** A content API's answer: the parsed result, or an error code and message with whatever was parsed. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message, @Nullable T result);
}
