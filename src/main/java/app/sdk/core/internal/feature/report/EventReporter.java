package app.sdk.core.internal.feature.report;

import java.util.Map;

import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.event.EventBuilder;

/** Click reports of the content components. */
public final class EventReporter {
    /** Reports a component event (show or click), with the clicked item's ids when there is one. */
    public static void report(String event, Object position, String scene, FeedItem feed, Map<String, ?> extra) {
        EventBuilder builder = EventBuilder.create(null, event, scene, extra);
        builder.put("position", position == null ? null : String.valueOf(position));
        if (feed != null) {
            builder.putLong("group_id", feed.getGroupId());
            builder.putLong("item_id", feed.getItemId());
            builder.putString("category_server", feed.getCategoryServer());
        }
        builder.send();
    }
}
