package sdk.content.internal.core.feed.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** An answer to a page's message (under its callback id), or an event the app tells the page, with its data. */
public class JsResponse {
    private final JSONObject data = new JSONObject();
    private String callbackId;

    public static JsResponse create() {
        return new JsResponse();
    }

    public JsResponse put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JsResponse setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    /** Answers the message this response carries the callback id of. */
    public void send(JsBridge bridge) {
        if (bridge == null) return;
        JSONObject message = new JSONObject();
        try {
            message.put("callbackId", callbackId);
            message.put("data", data);
        } catch (JSONException ignored) {
        }
        bridge.send(message);
    }

    /** Tells the page the event, with this response's data. */
    public void sendEvent(String event, JsBridge bridge) {
        if (bridge == null) return;
        JSONObject message = new JSONObject();
        try {
            message.put("event", event);
            message.put("data", data);
        } catch (JSONException ignored) {
        }
        bridge.send(message);
    }
}
