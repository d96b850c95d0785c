package app.dp.sdk.core.card.event;

import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.FeedItem;

/** A card to add to the lists showing cards. */
public class CardAddEvent extends BaseCardEvent {
    public FeedItem card;

    public FeedItem getCard() {
        return card;
    }

    public FeedItem getItem() {
        return card;
    }
}
