package app.content.feed.sdk.host.exposure;

import java.util.Map;

import sdk.content.internal.core.feed.event.EventBuilder;

/** Reports the news list's exposure: how long a category page stayed shown, and banner pages shown. */
public final class ExposureTracker {
    public static void reportStay(String category, String scene, long stayTime, Map<String, Object> extras,
                                  boolean firstLoad, boolean hasBanner, long fromGroupId) {
        EventBuilder builder = EventBuilder.create(category, "stay_category", scene, extras)
                .addString("category_name", category)
                .addLong("stay_time", stayTime)
                .addInt("is_first", firstLoad ? 1 : 0)
                .addInt("has_banner", hasBanner ? 1 : 0);
        if (fromGroupId > 0) builder.addLong("from_gid", fromGroupId);
        builder.send();
    }

    /** Reports a banner page shown: the list's category and scene, its host key, the group it came from and the page's group. */
    public static void reportShow(String category, String scene, int hostKey, long fromGroupId, long groupId) {
        EventBuilder builder = new EventBuilder(category, "client_show", scene)
                .addString("category_name", category)
                .addLong("group_id", groupId)
                .addInt("host_key", hostKey);
        if (fromGroupId > 0) builder.addLong("from_gid", fromGroupId);
        builder.send();
    }
}
