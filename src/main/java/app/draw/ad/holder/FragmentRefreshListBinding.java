package app.draw.ad.holder;

import java.util.List;

import app.fragment.proxy.ContextProvider;

/**
 * The draw (full-screen video) list page as {@link DrawPresenter} drives it: pages of items arrive (code 0, or an
 * error code with null data), and the page reports what it shows and takes its loading states.
 */
public interface FragmentRefreshListBinding extends ContextProvider {
    /** A page from the feed request: in place of the list (refresh) or after it. */
    void setData(int code, boolean refresh, boolean loadMore, List data);

    /** A page from the paged request around the start position: before the list (prepend) or after it. */
    void appendData(int code, boolean prepend, boolean append, List data);

    Object getItem(int position);

    int getCount();

    /** The layout the list is shown in, sent with the feed request. */
    int getLayoutType();

    /** How many items of the list the user has reached. */
    int getLoadedCount();

    /** How many items the list holds in all (0 when it is not known). */
    int getTotal();

    void setLoadEnabled(boolean enabled);

    void setLoadingMore(boolean loadingMore);

    void setNoMore(boolean noMore);

    void setRefreshing(boolean refreshing);
}
