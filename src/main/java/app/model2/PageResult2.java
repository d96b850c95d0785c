/*
 * Page of FeedItem with a page index and a has-more flag, both set separately from the data.
 */
package app.model2;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.feed.item.FeedItem;

public class PageResult2 extends ChartViewModel<List<FeedItem>> {

    public boolean hasMore() {
        return hasMore;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setTotal(int total) {

    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int pageIndex;
    /**
     * Defaults to false, so a caller that never sets it sees no further pages.
     */
    public boolean hasMore;

}
