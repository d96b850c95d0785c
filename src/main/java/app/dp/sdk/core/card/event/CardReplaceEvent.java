package app.dp.sdk.core.card.event;

import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.FeedItem;

/**
 * A card to replace: the old card and its replacement. A null new card removes the old one; a
 * null old card asks the lists to load more.
 */
public class CardReplaceEvent extends BaseCardEvent {
    public FeedItem oldCard;
    public FeedItem newCard;

    /** Sets the card to remove (no replacement). */
    public void setItem(FeedItem item) {
        oldCard = item;
    }

    public FeedItem getOldCard() {
        return oldCard;
    }

    public FeedItem getNewCard() {
        return newCard;
    }

    public FeedItem getOldItem() {
        return oldCard;
    }

    public FeedItem getNewItem() {
        return newCard;
    }
}
