package app.feed.item;

import org.json.JSONObject;

/** An item's counters and score, with the raw video model JSON when the item is a video. */
public class Stats {
    public long viewCount;
    public float score;
    public JSONObject videoModelJson;

    public long getViewCount() {
        return viewCount;
    }

    public float getScore() {
        return score;
    }

    public JSONObject getVideoModelJson() {
        return videoModelJson;
    }
}
