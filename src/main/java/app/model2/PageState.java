package app.model2;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.sdk.feed.data.net.item.PageItem;
import app.feed.item.FeedItem;

/**
 * Holds one page of PageItem results plus its paging position; loaded flag and paging fields are
 * set independently of the data.
 */
public class PageState extends ChartViewModel<List<PageItem>> {
    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean loaded;
    public int pageNumber;
    public int pageSize;

    public List<FeedItem> items;

    public List<FeedItem> getItems() {
        return items;
    }

    public void setItems(List<FeedItem> items) {
        this.items = items;
    }
}
