package app.profile.event;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** Asks the profile, on the content cards' bus, to load its detail again. */
public class RefreshEvent extends BaseCardEvent {
}
