package app.content.feed.sdk.host.message;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** A feed item changed: its group id and its new value, for the lists showing it. */
public class ItemUpdateEvent extends BaseCardEvent {
    private final long groupId;
    private final Object value;

    public ItemUpdateEvent(long groupId, Object value) {
        this.groupId = groupId;
        this.value = value;
    }

    public long getGroupId() {
        return groupId;
    }

    public Object getValue() {
        return value;
    }
}
