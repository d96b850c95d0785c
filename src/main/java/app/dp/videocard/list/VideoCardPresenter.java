/*
 * Requests pages of feed videos, inserts ad placeholder cards among them and delivers the combined
 * list to a widget factory callback. loadCards registers an ad-load listener and posts a request.
 * On success it either delivers at once, if the first ad slot can be filled, or parks the list in
 * pendingAds and schedules a delayed main-thread message. That message fires after the retry
 * interval plus 500 ms, or sooner when the listener sees an ad event for adCodeId, and
 * handleMessage then delivers the parked list. The spacing counters and awaiting flags persist
 * across pages and are reset only on refresh, so bind and setParams must run before loading.
 */
package app.dp.videocard.list;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tnc.util.MainThreadHandler;
import app.model2.PageResult;
import app.feed.item.AdCard;
import app.feed.item.FeedItem;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdManager;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdConfigProvider;
import app.ad.presenter.AdEvent;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import api.mix.request.FeedRequestBuilder;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import api.endpoints.DataApi;
import content.sdk.core.host.feature.net.ErrorMessages;
import content.sdk.core.host.feature.net.RequestCallback;
import sdk.content.internal.core.feed.settings.DeviceConfig;

/**
 * 视频卡片 Presenter
 *
 * 负责视频卡片的加载、广告插入和数据分发。
 */
public class VideoCardPresenter implements MainThreadHandler.MessageCallback {

    private static final String TAG = "VideoCardPresenter";

    // ==================== Msg IDs ====================
    private static final int MSG_CODE = 1;

    // ==================== Fields ====================
    public IDPWidgetFactory.Callback callback;
    public int layoutType;
    public DPWidgetVideoCardParams cardParams;
    public String adCodeId;
    public AdDrawSession adSession;
    public AdDrawSession cardSession;
    public String sceneName;
    public AutoScrollHelper.ScrollConfig scrollConfig;

    /**
     * Blocks overlapping requests. It is cleared on error, on an empty page, on immediate
     * delivery, or when the message is handled.
     */
    public boolean requesting = false;
    /**
     * Stays true until the first ad position has been reached once, whether or not an ad was
     * actually filled there.
     */
    public boolean awaitingFirstAd = true;
    /**
     * Becomes false once the follow position has been reached after the first ad; from then on
     * only the periodic followSep spacing applies.
     */
    public boolean awaitingFollowAd = true;
    /**
     * Counts feed items since the last inserted placeholder; addPlaceholder resets it to 0.
     */
    public int itemCount = 0;
    /**
     * Running position over items and placeholders, starting at -1 so the first item counts as 0.
     * It is reported with fill failures and is not reset on refresh.
     */
    public int adIndex = -1;
    /**
     * True until the first successful response, so the first request is sent with action "open".
     */
    public boolean isOpen = true;
    /**
     * Holds a page that is waiting for its first ad; null when nothing is waiting.
     */
    public PendingAds pendingAds;

    /**
     * Bound to the main looper, so handleMessage and the deliveries it makes run on the main
     * thread.
     */
    public MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);

    public AdLoadListener eventListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            // Only an AdEvent for this presenter's slot cuts the wait short; all other events are
            // ignored.
            if (event instanceof AdEvent) {
                AdEvent e = (AdEvent) event;
                if (adCodeId != null && adCodeId.equals(e.getSlotId())) {
                    handler.removeMessages(MSG_CODE);
                    // Inside the anonymous class, this is the listener itself, the same object
                    // held in eventListener.
                    AdDrawRegistry.getInstance().unregister(this);
                    handler.sendEmptyMessage(MSG_CODE);
                }
            }
        }
    };

    // ==================== MessageCallback ====================

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_CODE) {
            handler.removeMessages(MSG_CODE);
            requesting = false;
            // If nothing is parked, the message only clears the requesting flag.
            if (pendingAds != null) {
                LG.d(TAG, "video card msg: first ad come");
                // When callback is null, the parked page is dropped without being delivered.
                if (callback != null) {
                    removeListenerAndMessages();
                    // The display list is built at delivery time, so shouldInsertAd reflects the
                    // ad state after the wait.
                    List<Object> displayList = buildDisplayList(filterValidItems(pendingAds.ads));
                    callback.onSuccess(new VideoCardItem(
                            new ArrayList<>(pendingAds.ads), displayList,
                            cardParams, layoutType, adSession, sceneName, scrollConfig));
                }
                pendingAds = null;
            }
        }
    }

    // ==================== Public API ====================

    public void setParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
        // Null params give an empty slot id rather than null, so the listener's equals check
        // cannot throw.
        this.adCodeId = cardParams == null ? "" : cardParams.mVideoCardAdCodeId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void openCards(IDPWidgetFactory.Callback callback, int layoutType) {
        loadCards(true, callback, layoutType);
    }

    public void deliverCards(List<FeedItem> list, IDPWidgetFactory.Callback callback,
                             int layoutType, AutoScrollHelper.ScrollConfig scrollConfig) {
        this.callback = callback;
        this.layoutType = layoutType;
        this.scrollConfig = scrollConfig;

        // Uses a list supplied by the caller without any network request, and checks ad index 0
        // directly without consulting awaitingFirstAd. It neither registers eventListener nor sets
        // requesting, so unless an earlier loadCards left the listener registered, only the
        // timeout ends the wait.
        boolean firstAdReady = AdManager.getInstance().shouldInsertAd(adSession, 0);
        if (!firstAdReady) {
            this.pendingAds = new PendingAds(true, list);
            // For example, a retry interval of 1000 ms means a wait of 1500 ms before the parked
            // page is delivered.
            handler.sendEmptyMessageDelayed(MSG_CODE, AdConfigProvider.getInstance().getAdRetryInterval() + 500L);
        } else {
            removeListenerAndMessages();
            List<Object> displayList = buildDisplayList(filterValidItems(list));
            callback.onSuccess(new VideoCardItem(
                    new ArrayList<>(list), displayList,
                    cardParams, layoutType, adSession, sceneName, this.scrollConfig));
        }
    }

    public void bind(AdDrawSession drawSession, AdDrawSession cardSession) {
        this.adSession = drawSession;
        this.cardSession = cardSession;
    }

    // ==================== Internal: Loading ====================

    public final void loadCards(final boolean refresh,
                                final IDPWidgetFactory.Callback callback, final int layoutType) {
        if (callback == null) {
            LG.d(TAG, "IDPWidgetFactory.Callback is null");
            return;
        }
        // Listen for ad load events while the request is running.
        AdDrawRegistry.getInstance().register(eventListener);
        this.layoutType = layoutType;
        // The latest callback and layout type are stored even while a request is running, so the
        // in-flight response reaches the newest caller.
        this.callback = callback;
        // A repeat call during a request only updates the callback and layout type; no second
        // request is sent.
        if (requesting) return;
        requesting = true;

        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
            LG.d(TAG, "onDPRequestStart");
        }

        // The first load is always "open", even when refresh is false; later loads are "refresh"
        // or "loadmore". For example, isOpen false and refresh false gives "loadmore".
        String action = isOpen ? "open" : refresh ? "refresh" : "loadmore";
        String adType = AdManager.getInstance().getAdTag(cardSession);
        DataApi dataApi = DataApi.getInstance();
        RequestCallback<PageResult> requestCallback = new RequestCallback<PageResult>() {

            @Override
            public void onSuccess(final PageResult result) {
                isOpen = false;
                List<FeedItem> videoList = result.getChildren();
                LG.d(TAG, "video card response: " + videoList.size());
                // An empty page is reported to the caller as -3 and returns before
                // dispatchResponse, so the host listener is not told.
                if (videoList.size() == 0) {
                    requesting = false;
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                // A refresh restarts ad spacing and discards any parked page, but leaves adIndex
                // running.
                if (refresh) {
                    awaitingFirstAd = true;
                    awaitingFollowAd = true;
                    itemCount = 0;
                    pendingAds = null;
                }

                // Once the first ad slot has been passed, later pages never wait for an ad.
                boolean firstAdReady = !awaitingFirstAd
                        || AdManager.getInstance().shouldInsertAd(adSession, 0);

                if (firstAdReady) {
                    removeListenerAndMessages();
                    requesting = false;
                    List<Object> displayList = buildDisplayList(filterValidItems(videoList));
                    callback.onSuccess(new VideoCardItem(
                            new ArrayList<>(videoList), displayList,
                            cardParams, layoutType, adSession, sceneName, scrollConfig));
                } else {
                    pendingAds = new PendingAds(refresh, result.getChildren());
                    handler.sendEmptyMessageDelayed(MSG_CODE,
                            AdConfigProvider.getInstance().getAdRetryInterval() + 500L);
                }
                // The host listener receives the raw page summary whether delivery was immediate
                // or deferred.
                dispatchResponse(result);
            }

            @Override
            public void onError(int code, String message, @Nullable final PageResult result) {
                LG.d(TAG, "video card error: " + code + ", " + message);
                requesting = false;
                // Drops the listener and every queued message, so no parked page is delivered
                // after an error.
                removeListenerAndMessages();
                callback.onError(code, message);
                dispatchError(code, message, result);
            }
        };
        FeedRequestBuilder builder = FeedRequestBuilder.obtain();
        builder.setAction(action);
        builder.setSceneName(sceneName);
        builder.setAdType(adType);
        if (cardParams != null) {
            builder.setScene(cardParams.mScene);
        }
        dataApi.requestPost(requestCallback, builder, null);
    }

    // ==================== Internal: Ad Insertion ====================

    public final void addPlaceholder(List<Object> items) {
        // Resetting the count here means the next spacing is measured from the ad, not from the
        // previous item.
        itemCount = 0;
        items.add(new AdCard());
    }

    public final void removeListenerAndMessages() {
        LG.d(TAG, "removeListenerAndMsg");
        AdDrawRegistry.getInstance().unregister(eventListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns the same list when it is null or empty; otherwise returns a new list without null or
     * deleted items.
     */
    public final List<FeedItem> filterValidItems(List<FeedItem> videoList) {
        if (videoList == null || videoList.isEmpty()) {
            return videoList;
        }
        List<FeedItem> filtered = new ArrayList<>();
        for (FeedItem item : videoList) {
            if (item != null && !item.isDeleted()) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * With firstAdPos 3, followPos 4 and followSep 5, and ads always available, the result is v1
     * v2 AD v3 v4 v5 AD v6 v7 v8 v9 AD v10. Each placeholder goes before the item that reached the
     * threshold, and addPlaceholder zeroes itemCount, so the follow ad needs three more items and
     * later ads need four. adQueryIndex restarts at 0 on every call and counts only the ads
     * inserted in this batch.
     */
    public final List<Object> buildDisplayList(List<FeedItem> videoList) {
        if (videoList == null) return null;
        int firstAdPos = DeviceConfig.getInstance().getFirstAdPos();
        int followSep = DeviceConfig.getInstance().getFollowSep();
        int followPos = DeviceConfig.getInstance().getFollowPos();
        int adQueryIndex = 0;
        List<Object> list = new ArrayList<>();
        for (FeedItem feedItem : videoList) {
            itemCount++;
            adIndex++;
            if (awaitingFirstAd && itemCount >= firstAdPos) {
                awaitingFirstAd = false;
                if (AdManager.getInstance().shouldInsertAd(adSession, adQueryIndex)) {
                    addPlaceholder(list);
                    adQueryIndex++;
                    adIndex++;
                } else {
                    // On failure the flag is still cleared but itemCount is not reset. With the
                    // numbers above, item 4 then has count 4, which is at least 3, so it tries the
                    // follow slot at once.
                    reportAdFillFail(firstAdPos, followSep, followPos);
                }
            } else if (!awaitingFirstAd && awaitingFollowAd && itemCount >= followPos - 1) {
                awaitingFollowAd = false;
                if (AdManager.getInstance().shouldInsertAd(adSession, adQueryIndex)) {
                    addPlaceholder(list);
                    adQueryIndex++;
                    adIndex++;
                } else {
                    reportAdFillFail(firstAdPos, followSep, followPos);
                }
            } else if (!awaitingFirstAd && !awaitingFollowAd && itemCount >= followSep - 1) {
                if (AdManager.getInstance().shouldInsertAd(adSession, adQueryIndex)) {
                    addPlaceholder(list);
                    adQueryIndex++;
                    adIndex++;
                } else {
                    // A failed periodic slot leaves itemCount growing, so every following item
                    // retries until one ad fills.
                    reportAdFillFail(firstAdPos, followSep, followPos);
                }
            }
            list.add(feedItem);
        }
        return list;
    }

    public final void reportAdFillFail(int firstAdPos, int followSep, int followPos) {
        AdEventTracker.getInstance().trackAdFillFail(adSession,
                firstAdPos, followSep, followPos, adIndex);
        // The tracker always records the failure. The host listener is told only when cardParams, its
        // ad listener and the session all exist.
        if (cardParams != null && cardParams.mAdListener != null && adSession != null) {
            // Gives the host the spacing settings in force and the session's ad id for the failed
            // slot.
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("ad_id", adSession.getAdId());
            extraMap.put("ad_first_pos", firstAdPos);
            extraMap.put("ad_follow_sep", followSep);
            extraMap.put("ad_follow_pos", followPos);
            cardParams.mAdListener.onDPAdFillFail(extraMap);
        }
    }

    // ==================== Internal: Dispatch Response ====================

    public final void dispatchResponse(PageResult result) {
        // A null page, or one without children, is reported to the host listener as failure code
        // -3.
        if (cardParams == null) return;
        final IDPDrawListener listener = cardParams.mListener;
        if (listener == null) return;

        if (result == null) {
            listener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d(TAG, "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
            return;
        }

        List<FeedItem> videoList = result.getChildren();
        if (videoList == null || videoList.isEmpty()) {
            listener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d(TAG, "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
            return;
        }

        List<Map<String, Object>> mapList = new ArrayList<>();
        // A fresh map is created after each add, so every list entry is a separate map.
        Map<String, Object> map = new HashMap<>();
        for (FeedItem item : videoList) {
            map.put("req_id", result.getRequestId());
            map.put("group_id", item.getGroupId());
            map.put("title", item.getTitle());
            map.put("video_duration", item.getVideoDuration());
            map.put("video_size", item.getVideoSize());
            map.put("category", item.getCategory());
            // The author_name key is present only when the item has an author.
            if (item.getAuthor() != null) {
                map.put("author_name", item.getAuthor().getName());
            }
            map.put("content_type", item.getContentType());
            map.put("is_stick", item.isStick());
            map.put("cover_list", item.getCoverList());
            mapList.add(map);
            map = new HashMap<>();
        }

        cardParams.mListener.onDPRequestSuccess(mapList);
        for (int i = 0; i < mapList.size(); i++) {
            LG.d(TAG, "onDPRequestSuccess i = " + i + ", map = " + mapList.get(i).toString());
        }
    }

    /**
     * Forwards errors to the host listener and attaches req_id only when the failed request
     * returned a page.
     */
    public final void dispatchError(int code, String message, PageResult result) {
        if (cardParams == null) return;
        final IDPDrawListener listener = cardParams.mListener;
        if (listener == null) return;

        if (result == null) {
            listener.onDPRequestFail(code, message, null);
            LG.d(TAG, "onDPRequestFail: code = " + code + ", msg = " + message);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", result.getRequestId());
            cardParams.mListener.onDPRequestFail(code, message, map);
            LG.d(TAG, "onDPRequestFail: code = " + code + ", msg = " + message
                    + ", map = " + map.toString());
        }
    }

    // ==================== Helper ====================

    public static class PendingAds {
        public List<FeedItem> ads;

        public PendingAds(boolean reset, List<FeedItem> ads) {
            this.ads = ads;
        }
    }
}
