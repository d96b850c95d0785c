/*
 * Model that holds a list of FeedItem together with an active flag exposed through plain
 * accessors.
 */
package app.model2;

import java.util.List;

import app.sdk.feed.data.net.base.ChartViewModel;
import app.feed.item.FeedItem;

public class AnalyticsHub extends ChartViewModel<List<FeedItem>> {
    public void setInterval(int interval) {

    }

    public void setTimeout(int timeout) {

    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Starts false until setActive is called.
     */
    public boolean active;
}
