package app.dp.sdk.core.card.registry;

/** Receives the content cards' bus events; override onEvent or onCardEvent. */
public interface AdLoadListener {
    default void onEvent(BaseCardEvent event) {
        onCardEvent(event);
    }

    default void onCardEvent(BaseCardEvent event) {
    }
}
