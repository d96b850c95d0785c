package app.sdk.content.host.business.personal;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** The personal recommendation setting changed; the news tabs rename their recommend tab. */
public class PersonalRecEvent extends BaseCardEvent {
}
