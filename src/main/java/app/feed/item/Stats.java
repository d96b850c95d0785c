package app.feed.item;

import org.json.JSONObject;

/** An item's counters and score, with the raw video model JSON when the item is a video. */
public class Stats {
    public long viewCount;
    public float score;
    public JSONObject videoModelJson;
    /** The video's cover image URL, which the cards show before the item's cover list. */
    public String url;

    public long getViewCount() {
        return viewCount;
    }

    public float getScore() {
        return score;
    }

    public JSONObject getVideoModelJson() {
        return videoModelJson;
    }

    public String getUrl() {
        return url;
    }
}
