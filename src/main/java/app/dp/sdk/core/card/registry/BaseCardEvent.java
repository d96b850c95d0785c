package app.dp.sdk.core.card.registry;

/** An event of the content cards' bus (AdDrawRegistry). */
public class BaseCardEvent {
}
