package app.sdk.feed.data.net.item;

import org.json.JSONObject;

/** The result of a block or unblock action, as the server's data object gives it. */
public class SlotInfo {
    public final JSONObject json;

    public SlotInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
