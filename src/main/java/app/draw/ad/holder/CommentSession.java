/*
 * Sends comment-panel analytics through EventBuilder. Each public method fixes an event name and
 * hands off to report. report builds the event from the key, source and extras stored by
 * setTrackParams, then adds position and reply_count. Call setTrackParams first; until then key,
 * source and extras are null.
 */
package app.draw.ad.holder;

import java.util.Map;

import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.event.EventBuilder;

/** Reports what the reader does in a comment panel (scrolls, writes, publishes, deletes) under the panel's key and source. */
public class CommentSession {
    private String key;
    private String source;
    private Map<String, Object> extras;

    public void setTrackParams(String key, String source, Map<String, Object> extras) {
        this.key = key;
        this.source = source;
        this.extras = extras;
    }

    public void reportScroll(FeedItem item, int position, int replyCount) {
        report("comment_list_scroll", item, position, replyCount);
    }

    public void reportWriteClick(FeedItem item, int position, int replyCount) {
        report("comment_write_click", item, position, replyCount);
    }

    public void reportPublish(FeedItem item, int position, int replyCount) {
        report("comment_publish", item, position, replyCount);
    }

    public void reportDelete(FeedItem item, int position, int replyCount) {
        report("comment_delete", item, position, replyCount);
    }

    private void report(String event, FeedItem item, int position, int replyCount) {
        EventBuilder builder = EventBuilder.create(key, event, source, extras)
                .putInt("position", position)
                .putInt("reply_count", replyCount);
        // group_id is added only when an item is given. A null item still sends the event, just
        // without that field.
        if (item != null) builder.putLong("group_id", item.getGroupId());
        builder.send();
    }
}
