package app.feed.event;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.BaseCardEvent;

/** A user was blocked (or unblocked); posted on the content cards' bus. */
public class BlockStateEvent extends BaseCardEvent {
    public boolean blocked;
    public String userId;

    public void post() {
        AdDrawRegistry.getInstance().post(this);
    }
}
