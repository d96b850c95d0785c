package app.dp.sdk.core.card.event;

import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.FeedItem;

/** A card is ready: the card, its slot (card id) and the ad id it was loaded for. */
public class CardEvent extends BaseCardEvent {
    public FeedItem card;
    public String cardId;
    public String adId;

    public FeedItem getCard() {
        return card;
    }

    public String getCardId() {
        return cardId;
    }

    public String getAdId() {
        return adId;
    }
}
