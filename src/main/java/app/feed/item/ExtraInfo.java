package app.feed.item;

import org.json.JSONObject;

/** An item's extra fields, kept as the raw JSON. */
public class ExtraInfo {
    public JSONObject json;
}
