package app.feed.item;

/** The leading cell of a horizontal card list. */
public class StartCard {
}
