package sdk.content.internal.core.feed.bridge;

import org.json.JSONObject;

/** A message from a page's script: its type, its data and the id its answer goes back under. */
public class JsMessage {
    public String type;
    public JSONObject data;
    public String callbackId;

    /** Reads a message sent as {"type", "data", "callbackId"}; null when the text is not such a message. */
    public static JsMessage parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            JsMessage message = new JsMessage();
            message.type = json.optString("type", null);
            message.data = json.optJSONObject("data");
            message.callbackId = json.optString("callbackId", null);
            return message.type == null ? null : message;
        } catch (Exception e) {
            return null;
        }
    }
}
