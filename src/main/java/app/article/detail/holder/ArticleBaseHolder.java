/*
 * Abstract base for holders of items in the article detail list. It keeps state shared with
 * subclasses: host context, news params, ad draw session and channel. Its static helpers send a
 * clicked FeedItem either to a news detail builder or to a draw-video call that takes its ad code
 * ids from the params. setAdRequest builds a default session from newsParams and channel, so
 * setNewsParams and setChannel must run before it for that session to carry them.
 */
package app.article.detail.holder;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import app.ad.feed.model.AdDrawSession;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.feed.item.FeedItem;
import app.feed.ad.list.RelatedNewsBuilder;
import app.tnc.util.ScreenUtils2;

import java.util.HashMap;
import java.util.Map;

public abstract class ArticleBaseHolder<T> extends ItemViewHolder<T> {

    /**
     * NewsVideoCardView reads hostContext and channel from these fields while binding.
     */
    public ArticleDetailAdapter.ItemViewModelFactory hostContext;
    public DPWidgetNewsParams newsParams;
    public AdDrawSession adRequest;
    public String channel;

    public ArticleBaseHolder(T item) {
        super(item);
    }

    /**
     * Fills a RelatedNewsBuilder with sequence info (false, 0), the channel as category, the item
     * and the params, then passes the builder to DPNewsDetailActivity.oOo0oooO.
     */
    public static void openNewsDetail(String channel, DPWidgetNewsParams params, FeedItem data) {
        LG.d("NewsItemView", "click news item, start news detail page");
        RelatedNewsBuilder builder = RelatedNewsBuilder.create();
        builder.setSequenceInfo(false, 0);
        builder.setCategory(channel);
        builder.setData(data);
        builder.setNewsParams(params);
        DPNewsDetailActivity.oOo0oooO(builder);
    }

    public static void startDrawVideo(DPWidgetNewsParams newsParams, FeedItem data) {
        LG.d("NewsItemView", "click news draw video item, start draw video page");
        // With no params there are no ad code ids or listeners, so empty strings, nulls, 64 and
        // false are passed in their place, with no extras map.
        if (newsParams == null) {
            DPDrawPlayActivity.o000O0o(data, "", "", "", null, null, 64, null, false);
        } else {
            Map<String, Object> extra = new HashMap<>();
            // The end_type extra records whether mIsOutside is set.
            extra.put("end_type", newsParams.mIsOutside ? "outside" : "inside");
            DPDrawPlayActivity.o000O0o(data,
                    newsParams.mNewsDrawAdCodeId,
                    newsParams.mNewsDrawNativeAdCodeId,
                    newsParams.mScene,
                    newsParams.mListener,
                    newsParams.mAdListener,
                    newsParams.mReportTopPadding,
                    extra,
                    newsParams.mDisableLuckView);
        }
    }

    public void setNewsParams(DPWidgetNewsParams newsParams) {
        this.newsParams = newsParams;
    }

    public void setHostContext(ArticleDetailAdapter.ItemViewModelFactory hostContext) {
        this.hostContext = hostContext;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAdRequest(AdDrawSession adRequest) {
        // A default session is built only when none is passed and params exist. A passed session
        // is stored as is, and a null with no params leaves the field null.
        if (adRequest == null && newsParams != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("end_type", newsParams.mIsOutside ? "outside" : "inside");
            // Padding is subtracted in pixels before conversion, while the 24 below is subtracted
            // in dp. If the remaining width converts to 360 dp, the round-corner style gives 336.
            int width = ScreenUtils2.pxToDp(ScreenUtils2.getScreenWidth(InnerManager.getContext()) - newsParams.mPadding * 2);
            if (newsParams.mRoundCornerStyle) {
                width = width - 24;// 圆角样式的新闻列表左右各预留12dp给圆角
            }
            adRequest = AdDrawSession.forScene(newsParams.mScene);
            adRequest.setAdCodeId(newsParams.mNewsListAdCodeId);
            adRequest.setExtras(extra);
            // The key is the params object's hashCode, so holders sharing one params object share
            // a key, and InsertTimerManager stores trackers under that key.
            adRequest.setKey(newsParams.hashCode());
            adRequest.setChannel(channel);
            adRequest.setWidth(width);
            adRequest.setPosition(0);
            this.adRequest = adRequest;
        } else {
            this.adRequest = adRequest;
        }
    }

    /**
     * Empty hook that subclasses may override to react to a new top offset.
     */
    public void onResize(int offsetTop) {
    }
}
