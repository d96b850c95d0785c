package app.model2;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.sdk.feed.data.net.item.PageItem;
import app.feed.item.FeedItem;

/**
 * Holds one page of PageItem results plus its paging position; the has-more flag and paging fields
 * are set independently of the data.
 */
public class PageState extends ChartViewModel<List<PageItem>> {
    public int getTotal() {
        return total;
    }

    public int getCursor() {
        return cursor;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean hasMore;
    public int total;
    public int cursor;

    public List<FeedItem> items;

    public List<FeedItem> getItems() {
        return items;
    }

    public void setItems(List<FeedItem> items) {
        this.items = items;
    }
}
