package app.feed.list;

/**
 * Presenter side of the list: the feed's pages and the search suggestions that follow it, and
 * its release when the list goes away.
 */
public interface BaseFragment {
    void loadData();

    void loadMore();

    void release();
}
