/*
 * Native news item that keeps the host's news params so that entering its detail opens the right
 * page. enterDetail routes on the feed status, and the two helpers build the page start the same
 * way NativeDataManager does for a click.
 */
package app.dp.data.nativead;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

import app.feed.ad.list.RelatedNewsBuilder;
import app.feed.item.FeedItem;

public class NewsNativeData extends BaseNativeData {

    /**
     * May be null; openDrawVideo then falls back to empty ad ids and default values.
     */
    public final DPWidgetNewsParams newsParams;

    public NewsNativeData(FeedItem model, String adSource, DPWidgetNewsParams params) {
        super(model, adSource);
        this.newsParams = params;
    }

    @Override
    public void enterDetail() {
        if (mFeed == null) {
            return;
        }
        // Status 0 opens the news detail page, status 49 the draw-video page, and other statuses
        // do nothing.
        if (mFeed.getStatus() == 0) {
            openNewsDetailPage(newsParams, mFeed);
        } else if (mFeed.getStatus() == 49) {
            openDrawVideo(newsParams, mFeed);
        }
    }

    public final void openDrawVideo(DPWidgetNewsParams params, FeedItem feed) {
        LG.d("NewsNativeData", "click native news draw video item, start draw video page");
        // With null params the page starts with empty ad code ids, no listeners and a 64f top
        // padding.
        if (params == null) {
            DPDrawPlayActivity.o000O0o(feed, "", "", "", null, null, 64f, null, false);
        } else {
            Map<String, Object> extras = new HashMap<>();
            // end_type is "outside" when mIsOutside is set, otherwise "inside".
            extras.put("end_type", params.mIsOutside ? "outside" : "inside");
            DPDrawPlayActivity.o000O0o(feed, params.mNewsDrawAdCodeId,
                    params.mNewsDrawNativeAdCodeId, params.mScene, params.mListener,
                    params.mAdListener, params.mReportTopPadding, extras, params.mDisableLuckView);
        }
    }

    public final void openNewsDetailPage(DPWidgetNewsParams params, FeedItem feed) {
        if (feed == null) {
            return;
        }
        LG.d("NewsNativeData", "click native news item, start news detail page");
        RelatedNewsBuilder builder = RelatedNewsBuilder.create();
        builder.setSequenceInfo(false, 0L);
        builder.setData(feed);
        builder.setCategory(feed.getCategory());
        builder.setNewsParams(params);
        DPNewsDetailActivity.oOo0oooO(builder);
    }
}
