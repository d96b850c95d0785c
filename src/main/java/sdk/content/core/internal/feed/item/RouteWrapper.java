/*
 * Turns a follow action's JSON answer into a user detail. The TaskInfo base takes the json first;
 * then the nested user object, when present, gives the id and the following flag.
 */
package sdk.content.core.internal.feed.item;

import org.json.JSONObject;

import app.feed.item.ItemDetail;
import app.sdk.feed.data.net.item.TaskInfo;

/** A follow action's result: the target user as the server now sees them. */
public class RouteWrapper extends TaskInfo {
    private final ItemDetail item;

    public RouteWrapper(JSONObject json) {
        super(json);
        JSONObject user = this.json.optJSONObject("user");
        if (user == null) {
            item = null;
        } else {
            item = new ItemDetail();
            // A missing user_id gives a null id, and a missing is_following gives false.
            item.id = user.optString("user_id", null);
            item.followed = user.optBoolean("is_following");
        }
    }

    public ItemDetail getItem() {
        return item;
    }
}
