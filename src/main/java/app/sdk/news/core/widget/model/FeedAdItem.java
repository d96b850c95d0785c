package app.sdk.news.core.widget.model;

import app.ad.feed.model.AdLoader;

/** A loaded feed ad placed among the news items. */
public class FeedAdItem {
    public final AdLoader ad;

    public FeedAdItem(AdLoader ad) {
        this.ad = ad;
    }
}
