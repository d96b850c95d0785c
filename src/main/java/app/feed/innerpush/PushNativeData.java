/*
 * Native-data form of an inner-push item: enterDetail opens playback for the feed, reports the
 * video_inner_push event and records a click through a tracker built at construction.
 */
package app.feed.innerpush;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;

import app.sdk.core.internal.feature.report.EventReporter;
import app.feed.item.FeedItem;
import app.config.DrawConfigHolder;
import app.sdk.content.core.internal.track.BubbleTrackParams;

public class PushNativeData extends BaseNativeData {

    public final DPWidgetInnerPushParams params;
    public final BubbleTrackParams tracker;

    public PushNativeData(FeedItem feed, String category, DPWidgetInnerPushParams params) {
        super(feed, category);
        this.params = params;
        // The tracker uses mCategory, which the base constructor sets from category.
        tracker = new BubbleTrackParams(null, mCategory, "inapp_push", null);
    }

    @Override
    public void enterDetail() {
        // Without a feed, enterDetail does nothing and records no click.
        if (mFeed == null) {
            return;
        }
        DPDrawPlayActivity.OOO0O0(mFeed, DrawConfigHolder.getInstance().getAppId(),
                DrawConfigHolder.getInstance().getAppName(), params.mScene, params.mListener, params.mAdListener);
        EventReporter.report("video_inner_push", params.mComponentPosition, params.mScene, mFeed, null);
        tracker.trackClick(params.mScene);
    }
}
