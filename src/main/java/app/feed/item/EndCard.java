package app.feed.item;

/** The trailing cell of a horizontal card list. */
public class EndCard {
}
