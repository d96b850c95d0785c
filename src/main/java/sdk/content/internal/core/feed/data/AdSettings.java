package sdk.content.internal.core.feed.data;

import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.ItemDetail;

/**
 * A user's state as a follow or block change reports it: the full detail when it came with one,
 * else whether it is a placeholder and whether the user is hidden.
 */
public class AdSettings extends BaseCardEvent {
    public ItemDetail detail;
    public boolean placeholder;
    public boolean hidden;

    public ItemDetail getDetail() {
        return detail;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isHidden() {
        return hidden;
    }
}
