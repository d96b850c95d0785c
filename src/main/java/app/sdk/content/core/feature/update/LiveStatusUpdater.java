package app.sdk.content.core.feature.update;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.FeedItem;

/**
 * A live item's like state changed (or was rolled back): its id, whether it is liked and its like
 * count, posted on the content cards' bus so the views showing the item can update.
 */
public class LiveStatusUpdater extends BaseCardEvent {
    public final FeedItem feed;
    public long feedId;
    public boolean liked;
    public long likeCount;

    public LiveStatusUpdater(FeedItem feed) {
        this.feed = feed;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void dispatch() {
        AdDrawRegistry.getInstance().post(this);
    }
}
