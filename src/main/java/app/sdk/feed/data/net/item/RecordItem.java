package app.sdk.feed.data.net.item;

import org.json.JSONObject;

/** One created comment, as the server's data object gives it. */
public class RecordItem {
    public final JSONObject json;

    public RecordItem(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
