package app.feed.item;

/** The load-more cell at a list's end. */
public class LoadMoreCard {
}
