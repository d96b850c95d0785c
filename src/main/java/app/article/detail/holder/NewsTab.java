package app.article.detail.holder;

import java.util.List;

import app.fragment.proxy.ContextProvider;

/** A tab of the news feed: its presenter hands it each loaded page, and its host refreshes it and scrolls it back to the top. */
public interface NewsTab extends ContextProvider {
    void onDataLoaded(boolean success, List items);

    void refresh();

    void scrollToTop();
}
