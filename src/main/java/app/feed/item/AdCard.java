package app.feed.item;

/** An ad slot placed among the feed items; the list's ad holder fills it. */
public class AdCard {
}
