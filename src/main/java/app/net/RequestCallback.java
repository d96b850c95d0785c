package app.net;

/** The feed API's callback (success, or error code and message) under the name its callers import. */
public interface RequestCallback<T> extends sdk.content.core.internal.feed.callback.RequestCallback<T> {
}
