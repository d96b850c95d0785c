package app.article.detail.holder;

import java.util.List;

import app.fragment.proxy.ContextProvider;

/** The news tabs screen as its presenter sees it: the news categories arrive, and the host refreshes it or scrolls it up. */
public interface BasePresenter extends ContextProvider {
    void onCategoriesLoaded(boolean success, List categories);

    void refresh();

    void scrollToTop();
}
