package app.model2;

import org.json.JSONObject;

import app.sdk.feed.data.net.base.ChartViewModel;

/** The signed-in user's profile counts: the videos they liked and the users they follow. */
public class DetailResult extends ChartViewModel<JSONObject> {
    public int likeCount;
    public int followCount;

    /** Valid when the answer carried the user's data. */
    public boolean isValid() {
        return data != null;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getFollowCount() {
        return followCount;
    }
}
