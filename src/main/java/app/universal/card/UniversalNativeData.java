/*
 * Wraps one feed item for the universal-interface card. On enterDetail it passes the feed, the
 * user and session ids from DrawConfigHolder and the card's params to DPDrawPlayActivity.o000oooO.
 * It then reports a video_universal_interface event and records the scene on its tracking params.
 */
package app.universal.card;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;

import app.feed.item.FeedItem;
import app.sdk.core.internal.feature.config.DrawConfigHolder;
import app.sdk.core.internal.feature.report.EventReporter;
import app.sdk.content.core.internal.track.BubbleTrackParams;

/**
 * 通用接口卡片中单条视频的数据
 */
public class UniversalNativeData extends BaseNativeData {
    public final DPWidgetUniversalParams params;
    public final BubbleTrackParams trackParams;

    public UniversalNativeData(FeedItem item, String adType, DPWidgetUniversalParams params) {
        super(item, adType);
        this.params = params;

        // trackParams reads mCategory only after super(item, adType) has run, so this line has to
        // stay after the super call.
        trackParams = new BubbleTrackParams(null, mCategory, "universal_interface", null);
    }

    @Override
    public void enterDetail() {
        // Without a feed item nothing is opened or reported, and the scene is not copied.
        if (mFeed == null) {
            return;
        }

        String userId = DrawConfigHolder.getInstance().getUserId();
        String sessionId = DrawConfigHolder.getInstance().getSessionId();
        DPDrawPlayActivity.o000oooO(mFeed, userId, sessionId, params.mScene, params.mListener,
                params.mAdListener, params.mDisableLuckView);

        // 上报
        EventReporter.report("video_universal_interface",
                params.mComponentPosition, params.mScene, mFeed, null);

        // The scene is copied onto trackParams only after the open and report calls have returned.
        trackParams.setScene(params.mScene);
    }

}
