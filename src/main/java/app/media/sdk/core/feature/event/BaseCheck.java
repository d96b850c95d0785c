package app.media.sdk.core.feature.event;

import app.feed.item.ItemDetail;
import sdk.content.internal.core.feed.data.AdSettings;

/**
 * A follow change of one user on the content cards' bus: the user's id, the user as the server
 * now sees them (the detail), and the event's following flag (the settings' hidden flag, which the feed's
 * {@code AnalyticsHub} reads).
 */
public class BaseCheck extends AdSettings {
    public String itemId;

    public ItemDetail getItem() {
        return detail;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isFollowing() {
        return hidden;
    }
}
