package sdk.content.internal.core.feed.message;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** An item's comment count changed: its group id and the new count, for the views showing it. */
public class AdRefresh extends BaseCardEvent {
    public final long groupId;
    public final int commentCount;

    public AdRefresh(long groupId, int commentCount) {
        this.groupId = groupId;
        this.commentCount = commentCount;
    }
}
