/*
 * Static helpers that each build one event with EventBuilder, add the page's fields and send it at
 * once.
 */
package app.feed.list;

import java.util.Map;

import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.event.EventBuilder;

/** The author page's reports: the page entered, and a work shown in its list. */
public final class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    public static void logEnter(FeedItem feedItem, int sourceType, String scene, String enterFrom, String category,
                                Map<String, Object> extras) {
        // This event carries the scene; the show event below passes null instead.
        EventBuilder eb = EventBuilder.create(category, "enter_profile", scene, extras);
        eb.put("enter_from", enterFrom);
        eb.put("source_type", sourceType);
        // A page opened without an item still reports, just without group_id.
        if (feedItem != null) eb.put("group_id", feedItem.getGroupId());
        eb.send();
    }

    public static void logVideoShow(String category, FeedItem feedItem, long showTime, long totalTime, String enterFrom,
                                    Map<String, Object> extras) {
        // With no item there is no event: a show report without a group id is dropped.
        if (feedItem == null) return;
        EventBuilder eb = EventBuilder.create(category, "client_show", null, extras);
        eb.put("group_id", feedItem.getGroupId());
        // duration is how long the work was shown and max_duration its full length, both sent as
        // given.
        eb.put("duration", showTime);
        eb.put("max_duration", totalTime);
        eb.put("enter_from", enterFrom);
        eb.send();
    }
}
