package app.sdk.dp.core.feed.live;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** Posted on the content cards' bus when the live card list's ads should be refreshed. */
public class LiveAdRefreshEvent extends BaseCardEvent {
}
