package app.content.feed.sdk.host.message;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** A feed item's state changed: its group id and its new state, for the lists showing it. */
public class ItemStateEvent extends BaseCardEvent {
    private final long groupId;
    private final int state;

    public ItemStateEvent(long groupId, int state) {
        this.groupId = groupId;
        this.state = state;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getState() {
        return state;
    }
}
