package sdk.content.internal.core.feed.bridge;

/** Hears the messages a page's script sends. */
public interface JsEventListener {
    void handleEvent(String type, JsMessage message);
}
