/*
 * Holds one page of a list: the items sit in the data field inherited from ChartViewModel, which
 * getItems and setItems read and write directly, while total, cursor and hasMore travel alongside
 * it for paging.
 */
package sdk.content.internal.core.feed.page;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import sdk.content.internal.core.feed.model.MixInfo;

/** One page of an author's video collections, with the paging cursor. */
public class MixPage extends ChartViewModel<List<MixInfo>> {
    private int total;
    private int cursor;
    /**
     * Until the setters run, total and cursor are 0 and hasMore is false.
     */
    private boolean hasMore;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Returns the inherited data field itself, so a value set through the base class shows up here
     * and the other way round.
     */
    public List<MixInfo> getItems() {
        return data;
    }

    public void setItems(List<MixInfo> items) {
        this.data = items;
    }
}
