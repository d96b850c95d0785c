package sdk.content.internal.core.feed.request;

/** The content API callback under the name its callers import. */
public interface RequestCallback<T> extends sdk.content.core.internal.feed.callback.RequestCallback<T> {
}
