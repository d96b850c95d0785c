package app.feed.grid.card;

/** The grid presenter's contract; nothing calls the presenter through it, so it declares no member. */
public interface GridPresenterContract {
}
