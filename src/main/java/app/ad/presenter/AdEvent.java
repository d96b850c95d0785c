package app.ad.presenter;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** Posted on the content cards' bus when ads arrive for a feed slot. */
public class AdEvent extends BaseCardEvent {
    private final String slotId;

    public AdEvent(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}
