package app.media.sdk.core.feature.event;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** A change of one item on the content cards' bus: its id, and whether it was removed. */
public class Logger extends BaseCardEvent {
    public String itemId;
    public boolean remove;
}
