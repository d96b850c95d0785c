/*
 * Model that carries a list of ItemDetail plus a ready flag and a position, both read and written
 * through plain accessors.
 */
package app.model2;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.feed.item.ItemDetail;

public class AdLoaderApi extends ChartViewModel<List<ItemDetail>> {
    public boolean isReady() {
        return ready;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLimit(int limit) {

    }

    /**
     * Defaults to false until setReady is called.
     */
    public boolean ready;
    public int position;
}
