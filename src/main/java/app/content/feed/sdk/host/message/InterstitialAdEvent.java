package app.content.feed.sdk.host.message;

import app.ad.feed.model.AdLoader;
import app.dp.sdk.core.card.registry.BaseCardEvent;

/** An interstitial ad arrived for the page session with this id; the page shows it or releases it. */
public class InterstitialAdEvent extends BaseCardEvent {
    private final int sessionId;
    private Object ad;

    public InterstitialAdEvent(int sessionId, Object ad) {
        this.sessionId = sessionId;
        this.ad = ad;
    }

    public int getSessionId() {
        return sessionId;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    /** Releases an ad the page will not show. */
    public void releaseAd() {
        if (ad instanceof AdLoader) ((AdLoader) ad).release();
    }
}
