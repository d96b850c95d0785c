package sdk.content.core.internal.feed.event;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.ItemDetail;

/** A follow or unfollow finished (or failed) for a target user; posted on the content cards' bus. */
public class FollowEvent extends BaseCardEvent {
    public boolean success;
    public boolean unfollow;
    public String targetId;
    public ItemDetail item;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUnfollow(boolean unfollow) {
        this.unfollow = unfollow;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setItem(ItemDetail item) {
        this.item = item;
    }

    public void post() {
        AdDrawRegistry.getInstance().post(this);
    }
}
