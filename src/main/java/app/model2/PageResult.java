/*
 * Page model on the raw ChartViewModel whose stored data is read back as a list of FeedItem. It
 * sits beside a title, count, offset and enabled flag, plus a separate JSONArray of items that
 * getChildren does not touch.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.feed.item.FeedItem;

import org.json.JSONArray;

public class PageResult extends ChartViewModel {

    public boolean isEnabled() {
        return enabled;
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * Routes through getChildren, so callers get an empty list instead of null.
     */
    @Override
    public Object getData() {
        return getChildren();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * True by default until setEnabled(false) is called.
     */
    public boolean enabled = true;

    public String getTitle() {
        return title;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public List<FeedItem> getChildren() {
        // The stored data must be a List, or this cast throws ClassCastException.
        List<FeedItem> children = (List<FeedItem>) super.getData();
        // The empty list is created fresh on each call and is never stored, so adding to it leaves
        // the model's data unchanged.
        return children == null ? new ArrayList<>() : children;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String title;
    public int count;
    public int offset;
    public JSONArray items;

}
