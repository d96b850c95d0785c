package app.sdk.feed.data.net.item;

import org.json.JSONObject;

/** The feed tabs the server lists, as the server's data object gives it. */
public class LogRecord {
    public final JSONObject json;

    public LogRecord(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
