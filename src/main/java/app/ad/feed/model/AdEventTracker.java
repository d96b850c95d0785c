package app.ad.feed.model;

import sdk.content.internal.core.feed.event.EventBuilder;

/** Reports the content feeds' ad events: a slot the feed could not fill with an ad. */
public class AdEventTracker {
    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    /** The feed reached an ad position with no ad ready: the slot, its first position, gap and follow position, and the position. */
    public void trackAdFillFail(AdDrawSession session, int firstPos, int followSep, int followPos, int position) {
        if (session == null) return;
        new EventBuilder(session.getScene(), "ad_fill_fail", session.getScene())
                .put("ad_id", session.getAdId())
                .put("ad_first_pos", firstPos)
                .put("ad_follow_sep", followSep)
                .put("ad_follow_pos", followPos)
                .put("position", position)
                .send();
    }
}
