package app.sdk.feed.data.net.item;

import org.json.JSONObject;

/** The result of a follow or unfollow action, as the server's data object gives it. */
public class TaskInfo {
    public final JSONObject json;

    public TaskInfo(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
