/*
 * Fluent holder for an ad request's feed item and scene; each setter assigns its public field and
 * returns the same builder for chaining.
 */
package app.ad.feed.model;

import app.feed.item.FeedItem;

public class AdParamsBuilder {
    public FeedItem adInfo;
    public String scene;

    public static AdParamsBuilder create() {
        return new AdParamsBuilder();
    }


    public AdParamsBuilder setAdInfo(FeedItem adInfo) {
        this.adInfo = adInfo;
        return this;
    }

    public AdParamsBuilder setScene(String scene) {
        this.scene = scene;
        return this;
    }
}
