package content.sdk.core.host.feature.net;

/** The content API callback under the name its callers import. */
public interface RequestCallback<T> extends sdk.content.core.internal.feed.callback.RequestCallback<T> {
}
