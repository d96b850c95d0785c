package sdk.content.core.internal.feed.event;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.feed.item.ItemDetail;
import app.media.sdk.core.feature.event.BaseCheck;
import follow.manager.FollowManager;

/**
 * A follow or unfollow finished (or failed) for a target user; posted on the content cards' bus,
 * where the follow list hears it as a {@link BaseCheck}: the target's id, the user as now known,
 * and the unfollow flag as its following flag (the list reads followed as its inverse).
 */
public class FollowEvent extends BaseCheck {
    public boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUnfollow(boolean unfollow) {
        this.hidden = unfollow;
    }

    public void setTargetId(String targetId) {
        this.itemId = targetId;
    }

    public void setItem(ItemDetail item) {
        this.detail = item;
    }

    /** The target user's id, as the author page reads it. */
    public String getUserId() {
        return itemId;
    }

    /** The target user as now known, when the answer or the cache had them. */
    public ItemDetail getUser() {
        return detail;
    }

    /** Whether a follow request for the target is still on its way. */
    public boolean isPending() {
        return FollowManager.getInstance().isPending(itemId);
    }

    public boolean isUnfollow() {
        return hidden;
    }

    public void post() {
        AdDrawRegistry.getInstance().post(this);
    }
}
