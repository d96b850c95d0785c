package app.content.feed.sdk.host.message;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** How far an article was read (percent): its group id and progress, for the lists showing it. */
public class ReadProgressEvent extends BaseCardEvent {
    public final long groupId;
    public final int progress;

    public ReadProgressEvent(long groupId, int progress) {
        this.groupId = groupId;
        this.progress = progress;
    }
}
