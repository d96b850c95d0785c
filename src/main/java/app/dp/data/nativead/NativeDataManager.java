/*
 * Loads native news and video data, and opens the matching detail or draw-video page when a host
 * reports a click on an item. Each click arrives as a dpId plus an extra string, which parseFeed
 * checks and decodes into a FeedItem. The item's status and the host's channel then choose the
 * page to open. No state is kept between calls: each load gets its own NativePresenter, and each
 * page is started through DPNewsDetailActivity or DPDrawPlayActivity.
 */
package app.dp.data.nativead;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.Map;

import api.mix.request.ActivityTracker;
import app.common.util.DensityUtils;
import app.draw.DrawConfigHolder;
import app.sdk.core.internal.feature.report.EventReporter;
import app.feed.ad.list.RelatedNewsBuilder;
import app.feed.item.FeedItem;
import app.tnc.util.HashUtils;

import org.json.JSONObject;

/**
 * Loads native data and opens native detail / player pages for a feed item.
 */
public class NativeDataManager {

    /**
     * Holds no fields, so separate instances behave the same.
     */
    public static NativeDataManager newInstance() {
        return new NativeDataManager();
    }

    /**
     * A fresh NativePresenter per call means its loading flag never blocks a later call made
     * through this manager; the result or error reaches the listener asynchronously.
     */
    public void loadVideoData(DPWidgetVideoParams params, IDPNativeData.DPNativeDataListener listener) {
        NativePresenter presenter = new NativePresenter();
        presenter.loadVideoNative(listener, params);
    }

    public void loadNewsData(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        NativePresenter presenter = new NativePresenter();
        presenter.loadNewsNative(listener, params);
    }

    /**
     * A null feed from parseFeed (empty, too short or failing the dpId check) makes the click do
     * nothing.
     */
    public void onNewsItemClick(DPWidgetNewsParams newsParams, long dpId, String extra) {
        FeedItem feed = parseFeed(dpId, extra);
        if (feed == null) {
            return;
        }
        // Status 0 opens the news detail page and status 49 opens the draw-video page; any other
        // status is ignored.
        if (feed.getStatus() == 0) {
            openNewsDetail(newsParams, feed);
        } else if (feed.getStatus() == 49) {
            openDrawVideoFromNews(newsParams, feed);
        }
    }

    public void openVideoChannel(DPWidgetVideoParams params, long dpId, String extra) {
        FeedItem feed = parseFeed(dpId, extra);
        if (feed == null) {
            return;
        }
        // Only the three channel names below open a page; any other channel does nothing. The
        // event names match the source values NativePresenter sends for the same channels.
        switch (params.mChannel) {
            case "channel_text_chain":
                // Both ad code ids come from the shared DrawConfigHolder, not from params.
                DPDrawPlayActivity.oOO0OO0(feed, DrawConfigHolder.getInstance().getAdCodeId(),
                        DrawConfigHolder.getInstance().getNativeAdCodeId(), params.mScene, params.mListener,
                        params.mAdListener);
                // The event is reported after the page start, with the channel's event name,
                // position and scene.
                EventReporter.report(
                        "video_text_chain",
                        params.mComponentPosition,
                        params.mScene,
                        feed,
                        null
                );
                break;
            case "channel_inner_push":
                DPDrawPlayActivity.OOO0O0(feed, DrawConfigHolder.getInstance().getAdCodeId(),
                        DrawConfigHolder.getInstance().getNativeAdCodeId(), params.mScene, params.mListener,
                        params.mAdListener);
                EventReporter.report(
                        "video_inner_push",
                        params.mComponentPosition,
                        params.mScene,
                        feed,
                        null
                );
                break;
            case "channel_banner":
                DPDrawPlayActivity.o00Oo0O0(feed, DrawConfigHolder.getInstance().getAdCodeId(),
                        DrawConfigHolder.getInstance().getNativeAdCodeId(), params.mScene, params.mListener,
                        params.mAdListener);
                EventReporter.report(
                        "video_banner",
                        params.mComponentPosition,
                        params.mScene,
                        feed,
                        null
                );
                break;
            default:
                break;
        }
    }

    public final void openNewsDetail(DPWidgetNewsParams params, FeedItem feed) {
        if (feed == null) {
            return;
        }
        LG.d("DPNativeDataManager", "click native news item, start news detail page");
        // The builder is filled with this one feed and its category, so the detail page starts
        // from the clicked item.
        RelatedNewsBuilder builder = RelatedNewsBuilder.create();
        builder.setSequenceInfo(false, 0L);
        builder.setData(feed);
        builder.setCategory(feed.getCategory());
        builder.setNewsParams(params);
        DPNewsDetailActivity.oOo0oooO(builder);
    }

    /**
     * With null newsParams the page starts with empty ad code ids and scene, no listeners, a 64f
     * top padding and no extras. Otherwise all values come from newsParams.
     */
    public final void openDrawVideoFromNews(DPWidgetNewsParams newsParams, FeedItem feed) {
        LG.d("DPNativeDataManager", "click native news draw video item, start draw video page");
        if (newsParams == null) {
            DPDrawPlayActivity.o000O0o(feed, "", "", "", null, null, 64f, null, false);
        } else {
            Map<String, Object> extras = new HashMap<>();
            // end_type is "outside" when mIsOutside is set, else "inside", the same value
            // loadNewsNative sends with its request.
            extras.put("end_type", newsParams.mIsOutside ? "outside" : "inside");
            DPDrawPlayActivity.o000O0o(feed, newsParams.mNewsDrawAdCodeId,
                    newsParams.mNewsDrawNativeAdCodeId, newsParams.mScene, newsParams.mListener,
                    newsParams.mAdListener, newsParams.mReportTopPadding, extras, newsParams.mDisableLuckView);
        }
    }

    /**
     * The last 16 characters of extra carry a check value for dpId; the rest is the encrypted feed.
     */
    public final FeedItem parseFeed(long dpId, String extra) {
        // extra must be longer than 16 characters: exactly 16 would leave no feed data in front of
        // the check value.
        if (TextUtils.isEmpty(extra) || extra.length() <= 16) {
            return null;
        }
        String pass = String.valueOf(dpId);
        // For a 20-character extra, characters 16–19 are the check value here and characters 0–3
        // become the data below.
        String ciphertext = extra.substring(extra.length() - 16);
        String tail = DensityUtils.decode(ciphertext);
        String dip = HashUtils.saltedKey(pass);
        // The dpId check is skipped when the decoded tail is empty; a non-empty tail must equal
        // the salted key of dpId or the item is rejected.
        if (!TextUtils.isEmpty(tail) && !tail.equals(dip)) {
            return null;
        }
        String data = extra.substring(0, extra.length() - 16);
        // The same dpId string that was checked is the decryption key, so an extra only decodes
        // with the dpId it was issued for.
        data = HashUtils.decrypt(data, pass);
        JSONObject json = JSON.build(data);
        // The like and favour flags, and the category, travel in the outer JSON; the feed itself
        // is a JSON string nested under feed_original.
        boolean isRelative = JSON.getBoolean(json, "is_like");
        boolean isMine = JSON.getBoolean(json, "is_favor");
        String category = JSON.getString(json, "category");
        String dataString = JSON.getString(json, "feed_original");
        JSONObject dataJson = JSON.build(dataString);
        FeedItem feed = ActivityTracker.parseFeedItem(dataJson);
        feed.setLiked(isRelative);
        feed.setFavored(isMine);
        // An empty category keeps whatever category the parsed feed already carries.
        if (!TextUtils.isEmpty(category)) {
            feed.setCategory(category);
        }
        return feed;
    }
}
