package app.feed.ad.list;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.feed.item.FeedItem;

/** What the news detail page shows: the article, its ids, the news widget's params and whether ads are on. */
public class ActivityTracker {
    public DPWidgetNewsParams params;
    public FeedItem feedItem;
    public long itemId;
    public String articleId;
    public boolean adEnabled;

    public boolean isAdEnabled() {
        return adEnabled;
    }
}
