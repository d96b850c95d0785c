package app.media.sdk.core.feature.event;

import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.BaseCardEvent;

/** Tells the profile that the user liked, unliked, followed or unfollowed: one event, sent on the content cards' bus. */
public class FollowEventSender extends BaseCardEvent {
    public enum Action { LIKE, UN_LIKE, FOLLOW, UN_FOLLOW }

    private static final FollowEventSender INSTANCE = new FollowEventSender();
    private Action type;

    public static FollowEventSender getInstance() {
        return INSTANCE;
    }

    public void setType(Action type) {
        this.type = type;
    }

    public Action getActionType() {
        return type;
    }

    public void send() {
        AdDrawRegistry.getInstance().post(this);
    }
}
