package app.feed.report;

import java.util.Map;

import app.feed.item.FeedItem;
import com.bytedance.sdk.dp.DPRole;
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

    // The draw player's values. Nothing in the tree names its category, entry and role codes, so each value is
    // the code itself as text, as getSceneType gives it; an entry code other than 0 is added after the category.
    public static String getCategoryName(int category, int from) {
        return from == 0 ? String.valueOf(category) : category + "_" + from;
    }

    public static String getListEntrance(int category, int from) {
        return getCategoryName(category, from);
    }

    public static String getComponentType(int category) {
        return String.valueOf(category);
    }

    public static String getPreviousPagePosition(int previousPosition) {
        return String.valueOf(previousPosition);
    }

    /** An item in a compilation that was entered through an entry code came from its compilation; else the news list's value for a category. */
    public static String getEnterFrom(FeedItem item, int category, int from) {
        if (from != 0 && item != null && item.hasAlbum()) return "click_compilation";
        return "click_category";
    }

    /** A draw player opened for a role reports the role's name; with no role, as getEnterFrom. */
    public static String getRoleEnterFrom(FeedItem item, int category, int from, DPRole role) {
        return role == null || role == DPRole.NONE ? getEnterFrom(item, category, from) : role.name();
    }
}
