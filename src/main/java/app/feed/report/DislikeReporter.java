package app.feed.report;

import java.util.Map;

import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.event.EventBuilder;

/** Values shared by the feed's report events. */
public final class DislikeReporter {
    /** The scene_type value of a scene style: the style number as text (0 list, 1 card, 11 grid card). */
    public static String getSceneType(int sceneStyle) {
        return String.valueOf(sceneStyle);
    }

    /** Reports a dislike of a feed item: its ids, the dislike reason, its position in the list and where it was shown. */
    public static void reportDislike(String category, String scene, Map<String, ?> extra, FeedItem item, int reason, int position, String from) {
        EventBuilder event = EventBuilder.create(category, "dislike", scene, extra);
        if (item != null) {
            event.putLong("group_id", item.getGroupId());
            event.putLong("item_id", item.getItemId());
        }
        event.putInt("reason", reason);
        event.putInt("position", position);
        event.putString("enter_from", from);
        event.send();
    }
}
