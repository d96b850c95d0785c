package app.sdk.feed.data.net.item;

import org.json.JSONObject;

/** One entry of a paged answer, as the server's data object gives it. */
public class PageItem {
    public final JSONObject json;

    public PageItem(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }
}
