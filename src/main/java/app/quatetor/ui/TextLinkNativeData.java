/*
 * Native data for one text-chain video: keeps the widget params next to the feed item, and on
 * entering the detail opens the draw-play screen, reports a "video_text_chain" event and records a
 * "textlink" tracking call for the scene.
 */
package app.quatetor.ui;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;

import app.config.DrawConfigHolder;
import app.feed.item.FeedItem;
import app.sdk.core.internal.feature.report.EventReporter;
import app.sdk.content.core.internal.track.BubbleTrackParams;

/**
 * 图文链原生视频数据
 *
 */
public class TextLinkNativeData extends BaseNativeData {

    public final BubbleTrackParams stats;

    public DPWidgetTextChainParams params;

    public TextLinkNativeData(FeedItem feedItem, String category, DPWidgetTextChainParams params) {
        super(feedItem, category);
        this.params = params;
        // Built after super() so that mCategory, set by the base constructor, is already
        // available.
        this.stats = new BubbleTrackParams(null, mCategory, "textlink", null);
    }

    @Override
    public void enterDetail() {
        // With no feed there is nothing to open, so nothing is reported or tracked either.
        if (mFeed == null) return;
        DPDrawPlayActivity.oOO0OO0(mFeed,
                DrawConfigHolder.getInstance().getAppId(),
                DrawConfigHolder.getInstance().getAppName(),
                params.mScene,
                params.mListener,
                params.mAdListener);
        EventReporter.report("video_text_chain", params.mComponentPosition, params.mScene, mFeed, null);
        stats.track(params.mScene);
    }
}
