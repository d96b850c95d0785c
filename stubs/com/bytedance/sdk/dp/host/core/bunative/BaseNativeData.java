// Stand-in for the content SDK's native data item wrapping one feed item.
package com.bytedance.sdk.dp.host.core.bunative;

import com.bytedance.sdk.dp.IDPNativeData;

import app.feed.item.FeedItem;

public class BaseNativeData implements IDPNativeData {
    public FeedItem mFeed;
    public String mCategory;

    public BaseNativeData(FeedItem feed, String category) {
        this.mFeed = feed;
        this.mCategory = category;
    }

    public void enterDetail() {}
}
