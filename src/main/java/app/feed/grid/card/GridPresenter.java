/*
 * Loads pages of grid content, mixes ad placeholders into them and hands the result to the
 * attached delegate through onCardsLoaded, while reporting request and ad-fill outcomes to the
 * listeners in gridParams. Only one request runs at a time. A successful page is delivered at once
 * unless the first ad slot still has no ad. In that case it waits in pendingResult until a
 * matching AdEvent from AdDrawRegistry or a delayed timeout posts message 1 to the main-thread
 * handler. Counters shared across pages decide where placeholders go, and a refresh resets them.
 * bindParams must run before any request, because requestFeed reads the scene from gridParams.
 */
package app.feed.grid.card;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.fragment.proxy.BasePresenter;
import app.ad.feed.model.AdConfigProvider;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdManager;
import app.ad.presenter.AdEvent;
import api.endpoints.DataApi;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.AdCard;
import app.feed.item.FeedItem;
import app.model2.PageResult;
import app.sdk.content.core.feed.net.ErrorMessages;
import app.sdk.content.core.feed.net.RequestCallback;
import api.mix.request.FeedRequestBuilder;
import app.tnc.util.MainThreadHandler;

public class GridPresenter extends BasePresenter<GridCardCallback> implements GridPresenterContract, MainThreadHandler.MessageCallback {

    /**
     * Stops requestFeed from starting overlapping requests. It stays true while a page waits for
     * the first ad, so no new request starts until handleMessage clears it.
     */
    public boolean requesting = false;
    /**
     * Together with needMidAd, selects the placement rule buildFeedItems applies next: the first
     * ad, then one mid ad, then the repeating separation. A refresh resets both flags.
     */
    public boolean needFirstAd = true;
    public boolean needMidAd = true;
    /**
     * Items counted since the last placeholder or refresh. The count carries across pages, so
     * spacing continues over load-more boundaries.
     */
    public int itemsSinceAd = 0;
    /**
     * Running index of emitted items and placeholders, starting at -1 so the first item is 0. It
     * is only passed to the fill-fail tracker, and a refresh does not reset it.
     */
    public int position = -1;
    public MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);
    public AdDrawSession adData;
    public String adId;

    public DPWidgetGridParams gridParams;
    public String channel;
    public PendingResult pendingResult;
    public boolean initialLoad = true;

    /**
     * A matching slot id means the first ad has arrived. The listener drops any queued timeout,
     * removes itself from the registry and sends message 1 so the held page is released at once.
     */
    public AdLoadListener feedCallback = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof AdEvent) {
                AdEvent status = (AdEvent) event;
                if (adId != null && adId.equals(status.getSlotId())) {
                    handler.removeMessages(1);
                    AdDrawRegistry.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    @Override
    public void setDelegate(GridCardCallback presenter) {
        super.setDelegate(presenter);
        // Registering here and unregistering in detach ties ad events to the delegate's lifetime.
        AdDrawRegistry.getInstance().register(feedCallback);
    }

    @Override
    public void detach() {
        super.detach();
        AdDrawRegistry.getInstance().unregister(feedCallback);
        // Removing queued messages stops a held page from reaching a detached delegate.
        handler.removeCallbacksAndMessages(null);
    }

    public void bindParams(DPWidgetGridParams params, String channel) {
        gridParams = params;
        this.channel = channel;
    }

    public void refresh(boolean silent) {
        requestFeed(true, silent, false);
    }

    public void loadMore(boolean silent) {
        requestFeed(false, false, silent);
    }

    /**
     * adId is only overwritten for non-null data, so passing null keeps the previous slot id for
     * matching ad events.
     */
    public void setAdData(AdDrawSession adData) {
        this.adData = adData;
        if (adData != null) {
            adId = adData.getAdId();
        }
    }

    public final void requestFeed(final boolean isRefresh, boolean silent, final boolean showAd) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPRequestStart(null);
            LG.d("GridPresenter", "onDPRequestStart");
        }
        // The action stays "open" until a request succeeds, because only onSuccess clears
        // initialLoad.
        String action = initialLoad ? "open" : (isRefresh ? "refresh" : "loadmore");
        DataApi api = DataApi.getInstance();
        RequestCallback<PageResult> cb = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult response) {
                initialLoad = false;
                LG.d("GridPresenter", "grid response: " + response.getChildren().size());
                // A refresh restarts ad placement from the top and discards any page still held
                // from an earlier request.
                if (isRefresh) {
                    needFirstAd = true;
                    needMidAd = true;
                    itemsSinceAd = 0;
                    pendingResult = null;
                }
                // Hold the response back until the first ad is ready or the wait times out
                if (needFirstAd && !AdManager.getInstance().shouldShowAd(adData, 0)) {
                    // requesting stays true. After the ad retry interval plus 500 ms,
                    // handleMessage delivers the page whether or not an ad arrived.
                    pendingResult = new PendingResult(isRefresh, showAd, response);
                    handler.sendEmptyMessageDelayed(1, AdConfigProvider.getInstance().getAdRetryInterval() + 500L);
                } else {
                    // After delivery, ad events are no longer watched; only setDelegate registers
                    // the listener again.
                    AdDrawRegistry.getInstance().unregister(feedCallback);
                    requesting = false;
                    if (presenter != null) {
                        presenter.onCardsLoaded(0, showAd, isRefresh, buildFeedItems(response.getChildren()));
                    }
                }
                // Listener reporting runs for every success, including a page that is still being
                // held.
                handleResponse(response);
            }

            @Override
            public void onFailure(int errorCode, String message, @Nullable PageResult data) {
                LG.d("GridPresenter", "grid error: " + errorCode + ", " + message);
                requesting = false;
                if (presenter != null) {
                    presenter.onCardsLoaded(errorCode, showAd, isRefresh, null);
                }
                notifyFailure(errorCode, message, data);
            }
        };
        FeedRequestBuilder request = FeedRequestBuilder.create();
        request.setAction(action);
        request.setScene(gridParams.mScene);
        request.setChannel(channel);
        // Silent requests carry user action "1", all others "0".
        request.setUserAction(silent ? "1" : "0");
        api.requestPost(cb, request, null);
    }


    // Interleaves ad placeholders into the feed at the configured positions
    public final List<Object> buildFeedItems(List<FeedItem> list) {
        // A null list is returned as null and passed on as the item list of onCardsLoaded.
        if (list == null) {
            return null;
        }
        int firstAdPos = DeviceConfig.getInstance().getFirstAdPos();
        int followAdSep = DeviceConfig.getInstance().getFollowAdSep();
        int followAdPos = DeviceConfig.getInstance().getSecondAdPos();

        // Card style 2 switches to the grid-specific ad positions from DeviceConfig.
        if (gridParams != null && gridParams.mCardStyle == 2) {
            firstAdPos = DeviceConfig.getInstance().getGridFirstAdPos();
            followAdSep = DeviceConfig.getInstance().getGridFollowAdSep();
            followAdPos = DeviceConfig.getInstance().getGridSecondAdPos();
        }
        List<Object> result = new ArrayList<>();
        // adCount restarts at 0 for each call and is passed to shouldShowAd as the index of the ad
        // within this page.
        int adCount = 0;
        for (FeedItem feedItem : list) {
            itemsSinceAd++;
            position++;
            // A placeholder goes before the current item and resets itemsSinceAd to 0, so that
            // item counts as 0. That is why the later rules compare against pos - 1. From a fresh
            // start with firstAdPos 3 and followAdPos 5, the output is item, item, ad, then four
            // items, then the second ad.
            if (needFirstAd && itemsSinceAd >= firstAdPos) {
                needFirstAd = false;
                if (AdManager.getInstance().shouldShowAd(adData, adCount)) {
                    addAdPlaceholder(result);
                    adCount++;
                    position++;
                } else {
                    // On a failed fill the flag is still cleared but itemsSinceAd is not reset, so
                    // the next rule's threshold may already be met on the following item.
                    reportAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            } else if (!needFirstAd && needMidAd && itemsSinceAd >= followAdPos - 1) {
                needMidAd = false;
                if (AdManager.getInstance().shouldShowAd(adData, adCount)) {
                    addAdPlaceholder(result);
                    adCount++;
                    position++;
                } else {
                    reportAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            } else if (!needFirstAd && !needMidAd && itemsSinceAd >= followAdSep - 1) {
                if (AdManager.getInstance().shouldShowAd(adData, adCount)) {
                    addAdPlaceholder(result);
                    adCount++;
                    position++;
                } else {
                    reportAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            }
            result.add(feedItem);
        }
        return result;
    }


    public final void handleResponse(PageResult response) {
        // Each returned item is reported as a map. A null or empty page is reported as failure -3
        // even though the request itself succeeded.
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }

        if (response == null) {
            gridParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("GridPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
            return;
        }

        List<FeedItem> list = response.getChildren();
        if (list == null || list.isEmpty()) {
            gridParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("GridPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
            return;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // A new map is created after each add, so every entry is separate. author_name is present
        // only when the item has an author.
        for (FeedItem feedItem : list) {
            map.put("req_id", response.getReqId());
            map.put("group_id", feedItem.getGroupId());
            map.put("title", feedItem.getTitle());
            map.put("video_duration", feedItem.getVideoDuration());
            map.put("video_size", feedItem.getVideoSize());
            map.put("category", feedItem.getCategory());
            if (feedItem.getAuthor() != null) {
                map.put("author_name", feedItem.getAuthor().getName());
            }
            map.put("content_type", feedItem.getContentType());
            map.put("is_stick", feedItem.isStick());
            map.put("cover_list", feedItem.getCoverList());
            mapList.add(map);
            map = new HashMap<>();
        }
        gridParams.mListener.onDPRequestSuccess(mapList);
        for (int i = 0; i < mapList.size(); i++) {
            LG.d("GridPresenter", "onDPRequestSuccess i = " + i + ", map = " + mapList.get(i).toString());
        }
    }

    /**
     * Appends an empty AdCard and restarts the spacing count; callers advance position themselves.
     */
    public final void addAdPlaceholder(List<Object> result) {
        itemsSinceAd = 0;
        AdCard card = new AdCard();
        result.add(card);
    }

    public final void reportAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        // The fill failure is tracked with the current position. The grid's ad listener is told
        // which placement settings were in force only when both it and adData exist.
        AdEventTracker.getInstance().trackAdFillFail(adData, adFirstPos, adFollowSep, adFollowPos, position);
        if (gridParams != null && gridParams.mAdListener != null && adData != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adData.getAdId());
            map.put("ad_first_pos", adFirstPos);
            map.put("ad_follow_sep", adFollowSep);
            map.put("ad_follow_pos", adFollowPos);
            gridParams.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Forwards a request failure to the grid listener, attaching the response's req_id when a
     * response body came back.
     */
    public final void notifyFailure(int code, String msg, PageResult response) {
        if (gridParams == null || gridParams.mListener == null) {
            return;
        }

        if (response == null) {
            gridParams.mListener.onDPRequestFail(code, msg, null);
            LG.d("GridPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            return;
        }
        Map<String, Object> reqIdMap = new HashMap<>();
        reqIdMap.put("req_id", response.getReqId());
        gridParams.mListener.onDPRequestFail(code, msg, reqIdMap);
        LG.d("GridPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + reqIdMap.toString());
    }


    @Override
    public void handleMessage(Message msg) {
        // Message 1 comes from either the ad event or the timeout. Removing queued copies keeps
        // the page from being built twice, and requesting is cleared even when nothing is pending.
        if (msg.what == 1) {
            handler.removeMessages(1);
            requesting = false;
            if (presenter == null || pendingResult == null) {
                return;
            }

            LG.d("GridPresenter", "FeedApi.onApiSuccess: first ad come");
            // Items are built only now, so shouldShowAd sees the ad state at this moment. After a
            // timeout the first slot may fail and be reported.
            presenter.onCardsLoaded(0, pendingResult.loadMore, pendingResult.refresh, buildFeedItems(pendingResult.response.getChildren()));
            pendingResult = null;
        }
    }

    // A feed response waiting for the first ad
    public static class PendingResult {
        public boolean refresh;
        /**
         * Holds the showAd argument of requestFeed, which becomes the has-more argument of
         * onCardsLoaded.
         */
        public boolean loadMore;
        public PageResult response;

        public PendingResult(boolean refresh, boolean loadMore, PageResult response) {
            this.refresh = refresh;
            this.loadMore = loadMore;
            this.response = response;
        }
    }
}
