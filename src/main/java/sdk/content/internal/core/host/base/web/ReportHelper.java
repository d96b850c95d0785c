/*
 * Each call to report turns one Builder into a single "stay_page" event sent through EventBuilder.
 * The Builder carries the key, extras, source, page, colour, item and duration. The shared
 * instance holds no state of its own.
 */
package sdk.content.internal.core.host.base.web;

import java.util.Map;

import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.event.EventBuilder;

/** Reports how long a content web page stayed open, with the page it showed and where it came from. */
public class ReportHelper {
    /**
     * Stateless; every value a report needs travels in the Builder.
     */
    private static final ReportHelper INSTANCE = new ReportHelper();

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    public static Builder newBuilder(String key, Map<String, Object> extras) {
        return new Builder(key, extras);
    }

    public void report(Builder builder) {
        // key, source and extras go to EventBuilder.create. Fields never set on the Builder are
        // sent as null or 0.
        EventBuilder event = EventBuilder.create(builder.key, "stay_page", builder.source, builder.extras)
                .put("page_info", builder.pageInfo)
                .put("background_color", builder.backgroundColor)
                .put("duration", builder.duration);
        // group_id is added only when a feed item was set; otherwise the event has no group_id at
        // all.
        if (builder.feedItem != null) event.put("group_id", builder.feedItem.getGroupId());
        event.send();
    }

    public static class Builder {
        final String key;
        final Map<String, Object> extras;
        String pageInfo;
        String source;
        /**
         * An int colour value, left at 0 when never set.
         */
        int backgroundColor;
        FeedItem feedItem;
        long duration;

        Builder(String key, Map<String, Object> extras) {
            this.key = key;
            this.extras = extras;
        }

        public Builder setPageInfo(String pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setFeedItem(FeedItem feedItem) {
            this.feedItem = feedItem;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }
    }
}
