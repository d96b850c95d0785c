package app.sdk.content.core.feature.live;

/** Hears a live view's events; every event is optional. */
public interface LiveViewCallback<T> {
}
