/*
 * Loads pages of a news feed through DataApi, inserts ad-card placeholders into them at configured
 * positions, and hands the mixed list to the attached NewsTab delegate. requestFeed builds the
 * request, and its callback times the load, either caches the raw JSON or drops hidden items, then
 * delivers the page. If the first ad is not ready yet, the page is parked in pendingResponse and
 * released by handleMessage. That happens when adLoadListener sees an event for currentAdId or
 * when a delayed timeout fires. Ad placement state (itemIndex, adIndex, the pending flags)
 * persists across pages and is reset only by a successful refresh.
 */
package app.article.detail.holder;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.content.internal.core.feed.util.AnalyticsHub;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.ad.presenter.AdEvent;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdManager;
import app.ad.feed.model.AdConfigProvider;
import app.config.DeviceConfig;
import app.feed.item.AdCard;
import app.feed.item.FeedItem;
import app.fragment.proxy.BasePresenter;
import app.model2.PageResult;
import app.net.callback.ErrorMessages;
import app.net.callback.RequestCallback;
import app.tnc.util.DpPrefs;
import app.tnc.util.HashUtils;
import app.tnc.util.MainThreadHandler;
import app.tnc.util.ScreenUtils2;
import api.endpoints.DataApi;
import api.mix.request.FeedRequestBuilder;

public class NewsPresenter2 extends BasePresenter<NewsTab> implements BaseCheck, MainThreadHandler.Callback {
    /**
     * Items counted since the last inserted ad card; it is incremented before each item is placed
     * and reset to 0 by addAdCard.
     */
    public int itemIndex = 0;
    /**
     * Running position across the whole feed, counting both items and inserted ads; starting at -1
     * makes the first item index 0.
     */
    public int adIndex = -1;
    /**
     * The first and second ad slots are each tried once per refresh; after that only the
     * interScreenStep rule applies.
     */
    public boolean firstAdPending = true;
    public boolean secondAdPending = true;
    public CategoryLogger feedType;
    public boolean isPersonalRec = false;
    /**
     * pageNumber is sent with every request; loadMoreIndex is 0 after open or refresh and counts
     * later load-more calls, which cacheFeed uses to choose overwrite or append.
     */
    public int pageNumber = 1;
    public int loadMoreIndex = 0;
    public boolean firstLoad = true;
    public String tag;
    public DPWidgetNewsParams newsParams;
    /**
     * Guards requestFeed so that only one request is in flight; it is cleared on error, on direct
     * delivery, or in handleMessage for a parked page.
     */
    public boolean requesting = false;
    public Map<String, Object> extraParams;
    public int feedMode;

    public MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);
    /**
     * Load timers keyed by the hash of the request callback, so the callback can find its own
     * timer with this.hashCode().
     */
    public Map<Integer, ElapsedTimer> timers = new ConcurrentHashMap<>();
    /**
     * A successful page held back while waiting for the first ad; cleared when delivered or on
     * refresh.
     */
    public PendingResponse pendingResponse;

    @Override
    public void detach() {
        super.detach();
        // Unregistering the listener and clearing queued messages keeps a delayed release from
        // reaching the delegate after detach.
        AdDrawRegistry.get().remove(adLoadListener);
        handler.removeCallbacksAndMessages(null);
    }

    public void bindParams(DPWidgetNewsParams newsParams, String tag, CategoryLogger feedType, boolean isPersonalRec, Map<String, Object> extraParams, int feedMode) {
        this.isPersonalRec = isPersonalRec;
        this.feedType = feedType;
        this.tag = tag;
        this.newsParams = newsParams;
        this.extraParams = extraParams;
        this.feedMode = feedMode;
    }

    public void loadData(final String category, final int dataType) {
        requestFeed(true, category, dataType);
    }

    public void loadMore(final String category, final int dataType) {
        requestFeed(false, category, dataType);
    }

    /**
     * Resetting itemIndex makes spacing for the next ad count from this card.
     */
    public final void addAdCard(List<Object> data) {
        itemIndex = 0;
        data.add(new AdCard());
    }

    /**
     * Reports through the tracker and, when an ad listener and session exist, passes the three
     * placement settings and the ad id to the host.
     */
    public final void reportAdFillFail(int firstScreenPosition, int interScreenStep, int secondScreenPosition) {
        AdEventTracker.getInstance().trackAdFillFail(adSession, firstScreenPosition, interScreenStep, secondScreenPosition, adIndex);
        if (newsParams != null && newsParams.mAdListener != null && adSession != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adSession.getAdId());
            map.put("ad_first_pos", firstScreenPosition);
            map.put("ad_follow_sep", interScreenStep);
            map.put("ad_follow_pos", secondScreenPosition);
            newsParams.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Forwards a request failure to the host listener, adding the request id only when a
     * PageResult is present.
     */
    public final void notifyError(int code, String msg, PageResult pageResult) {
        if (newsParams != null && newsParams.mListener != null) {
            if (pageResult == null) {
                newsParams.mListener.onDPRequestFail(code, msg, null);
                LG.d("NewsPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
            } else {
                Map<String, Object> requestInfo = new HashMap<>();
                requestInfo.put("req_id", pageResult.getRequestId());
                newsParams.mListener.onDPRequestFail(code, msg, requestInfo);
                LG.d("NewsPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + requestInfo.toString());
            }
        }
    }

    /**
     * A null page or one with no children is reported as failure code -3, not as success.
     */
    public final void notifyResult(PageResult pageResult) {
        if (newsParams != null && newsParams.mListener != null) {
            if (pageResult == null) {
                newsParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                LG.d("NewsPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
                return;
            }

            List<FeedItem> items = pageResult.getChildren();
            if (items != null && !items.isEmpty()) {
                // One map is built per item and a fresh map is started after each add, so entries
                // are not shared; author_name is present only when the item has an author.
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                for (FeedItem item : items) {
                    map.put("req_id", pageResult.getRequestId());
                    map.put("group_id", item.getGroupId());
                    map.put("title", item.getTitle());
                    map.put("video_duration", item.getVideoDuration());
                    map.put("video_size", item.getVideoSize());
                    map.put("category", item.getCategory());
                    if (item.getAuthor() != null) {
                        map.put("author_name", item.getAuthor().getName());
                    }
                    map.put("content_type", item.getContentType());
                    map.put("is_stick", item.isStick());
                    map.put("cover_list", item.getCoverList());
                    list.add(map);
                    map = new HashMap<>();
                }
                newsParams.mListener.onDPRequestSuccess(list);

                for (int i = 0; i < list.size(); i++) {
                    LG.d("NewsPresenter", "onDPRequestSuccess i = " + i + ", map = " + list.get(i).toString());
                }
            } else {
                newsParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                LG.d("NewsPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
            }
        }
    }

    /**
     * Returns at once while another request is outstanding, so a second refresh or load-more
     * during loading is dropped and does not queue.
     */
    public final void requestFeed(final boolean refresh, String category, int dataType) {
        if (requesting) {
            return;
        }
        requesting = true;
        if (refresh) {
            LG.d("NewsPresenter", "onDPRefreshStart");
            if (newsParams != null && newsParams.mListener != null) {
                newsParams.mListener.onDPRefreshStart();
            }
        }
        if (newsParams != null && newsParams.mListener != null) {
            newsParams.mListener.onDPRequestStart(null);
            LG.d("NewsPresenter", "onDPRequestStart");
        }

        String requestType;
        int loadType;
        // The first call is always "open" with page 1, even if refresh is false. Each later
        // refresh advances pageNumber, so a second refresh sends page 2. Load-more keeps the page
        // and only bumps loadMoreIndex.
        if (firstLoad) {
            requestType = "open";
            pageNumber = 1;
            loadMoreIndex = 0;
            loadType = ElapsedTimer.TYPE_OPEN;
        } else if (refresh) {
            requestType = "refresh";
            pageNumber++;
            loadMoreIndex = 0;
            loadType = ElapsedTimer.TYPE_REFRESH;
        } else {
            requestType = "loadmore";
            loadMoreIndex++;
            loadType = ElapsedTimer.TYPE_LOAD_MORE;
        }
        String adTag = null;
        // An ad tag is sent only in tag mode 1 and only for the "__all__" category.
        if (DeviceConfig.get().getTagMode() == 1 && category != null && category.equals("__all__")) {
            adTag = AdManager.get().getAdTag(adSession);
        }

        // Inside the callback, this refers to the callback itself, so this.hashCode() matches the
        // key used when the timer was started.
        final RequestCallback<PageResult> callback = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult pageResult) {
                firstLoad = false;
                LG.d("NewsPresenter", "news response: " + pageResult.getChildren().size());

                // A refresh restarts ad placement, so ads are placed again from the top of the new
                // list and any parked page is discarded.
                if (refresh) {
                    firstAdPending = true;
                    secondAdPending = true;
                    itemIndex = 0;
                    pendingResponse = null;
                }

                if (feedType != null) {
                    ElapsedTimer timer = getTimer(this.hashCode());
                    removeTimer(this.hashCode());
                    feedType.logFeedLoadCost(timer.elapsed(), timer.type, isPersonalRec ? 1 : 0, 0, newsParams.mScene);
                }

                // Mode 0 keeps the raw response in the local cache; other modes filter out hidden
                // items before display.
                if (feedMode == 0) {
                    cacheFeed(String.valueOf(pageResult.getRawJson()));
                } else {
                    removeFilteredItems(pageResult);
                }

                // The page is held only when both ad slots are not yet used, the tag is not an
                // all-tag, and no ad is ready for slot 0. The timeout is the ad retry interval
                // plus 500 ms. requesting stays true until handleMessage runs.
                if (!AnalyticsHub.isAllTagSelected(category) && firstAdPending && !AdManager.get().shouldInsertAd(adSession, 0)) {
                    // hold the response until the first ad arrives or the wait runs out
                    pendingResponse = new PendingResponse(refresh, pageResult);
                    handler.sendEmptyMessageDelayed(1, AdConfigProvider.getInstance().getAdRetryInterval() + 500L);
                } else {
                    // Delivering directly means no wait for the ad, so the ad listener is dropped;
                    // it is added again only by setDelegate.
                    AdDrawRegistry.get().remove(adLoadListener);
                    requesting = false;
                    if (NewsPresenter2.this.presenter != null) {
                        NewsPresenter2.this.presenter.onDataLoaded(refresh, insertAds(pageResult.getChildren()));
                    }
                }

                // The host is notified of the result whether the page was delivered or parked.
                notifyResult(pageResult);
            }

            @Override
            public void onError(int code, String msg, @Nullable PageResult pageResult) {
                LG.d("NewsPresenter", "news error: " + code + ", " + msg);
                requesting = false;

                if (feedType != null) {
                    ElapsedTimer timer = getTimer(this.hashCode());
                    removeTimer(this.hashCode());
                    feedType.logFeedLoadCost(timer.elapsed(), timer.type, isPersonalRec ? 1 : 0, code, newsParams.mScene);
                }

                if (NewsPresenter2.this.presenter != null) {
                    // A null list tells the delegate the load failed while still passing the
                    // refresh flag.
                    NewsPresenter2.this.presenter.onDataLoaded(refresh, null);
                }

                notifyError(code, msg, pageResult);
            }
        };

        // The timer is created and started before the request is sent so the callback can measure
        // the full round trip.
        ElapsedTimer timer = getTimer(callback.hashCode());
        timer.start();
        timer.setType(loadType);
        FeedRequestBuilder builder = FeedRequestBuilder.obtain();
        builder.setAdTag(adTag);
        builder.setCategory(category);
        builder.setLoadType(requestType);
        builder.setPage(pageNumber);

        // dataType 2 asks for the "single_feed" list type and 1 sends the plain request; other
        // values send no request.
        if (dataType == 2) {
            DataApi api = DataApi.getInstance();
            builder.setListType("single_feed");
            builder.setScene(newsParams.mScene);
            api.requestPost(callback, builder, extraParams);
        } else if (dataType == 1) {
            DataApi api = DataApi.getInstance();
            builder.setScene(newsParams.mScene);
            api.requestPost(callback, builder, extraParams);
        }
    }

    public final void removeTimer(int requestId) {
        timers.remove(requestId);
    }

    /**
     * Creates the timer on first lookup, so a missing key yields a new timer rather than null.
     */
    public final @NonNull
    ElapsedTimer getTimer(int requestId) {
        ElapsedTimer timer = timers.get(requestId);
        if (timer == null) {
            timer = new ElapsedTimer();
            timers.put(requestId, timer);
        }
        return timer;
    }

    /**
     * With no session given, one is built from the widget params and an ad load is started at
     * once. Its width is the screen width minus padding on both sides, converted to dp.
     */
    public void setAdSession(AdDrawSession session) {
        if (session == null && newsParams != null) {
            session = AdDrawSession.create(newsParams.mScene);
            session.setAdCodeId(newsParams.mNewsListAdCodeId);
            session.setExtras(extraParams);
            session.setHostId(newsParams.hashCode());
            session.setTag(tag);
            int screenWidth = ScreenUtils2.getScreenWidth(InnerManager.getContext()) - 2 * newsParams.mPadding;
            session.setWidth(ScreenUtils2.toDp(screenWidth));
            session.setPosition(0);
            adSession = session;
            AdManager.get().loadAd(2, adSession, newsParams == null ? null : newsParams.mAdListener);
        } else {
            adSession = session;
        }
        AdDrawSession adSession = this.adSession;
        if (adSession != null) {
            // currentAdId is the slot id that adLoadListener matches to release a parked page.
            currentAdId = adSession.getAdId();
        }
    }

    @Override
    public void setDelegate(NewsTab presenter) {
        super.setDelegate(presenter);
        // The listener is registered when a delegate is attached so ad arrivals can release a
        // parked page.
        AdDrawRegistry.get().add(adLoadListener);
    }
    public final List<Object> insertAds(List<FeedItem> data) {
        if (data == null) {
            return null;
        }

        // For an all-tag, items are copied unchanged and no ad cards are added.
        if (AnalyticsHub.isAllTagSelected(tag)) {
            List<Object> all = new ArrayList<>();
            for (FeedItem item : data) {
                all.add(item);
            }
            return all;
        }

        int firstScreenPosition = DeviceConfig.get().getFirstAdPos();
        int interScreenStep = DeviceConfig.get().getAdInterval();
        int secondScreenPosition = DeviceConfig.get().getSecondAdPos();

        // The first ad may not come before the first item that is neither stuck nor special.
        // Example: items [stick, normal, …] give index 1, plus 1 is 2. With a configured first
        // position of 1, the first ad then waits until itemIndex 2.
        if (firstAdPending) {
            int firstAdPosition = data.size();
            for (int i = 0; i < data.size(); i++) {
                FeedItem item = data.get(i);
                if (!item.isStick() && !item.isSpecial()) {
                    firstAdPosition = i;
                    break;
                }
            }
            ++firstAdPosition;
            firstScreenPosition = Math.max(firstScreenPosition, firstAdPosition);
        }

        List<Object> items = new ArrayList<>();
        int currentNum = 0;
        for (FeedItem item : data) {
            itemIndex++;
            adIndex++;
            // The flag is captured before the first-ad branch can clear it, so at most one ad rule
            // can run for a given item.
            boolean firstVideoPending = firstAdPending;
            // A card is added before the current item. Example: first position 3 puts it ahead of
            // the third counted item, which then follows the card.
            if (firstVideoPending && itemIndex >= firstScreenPosition) {
                firstAdPending = false;
                if (!AdManager.get().shouldInsertAd(adSession, currentNum)) {
                    reportAdFillFail(firstScreenPosition, interScreenStep, secondScreenPosition);
                } else {
                    addAdCard(items);
                    currentNum++;
                    adIndex++;
                }
            } else if (!firstVideoPending && secondAdPending && itemIndex >= secondScreenPosition - 1) {
                secondAdPending = false;
                if (!AdManager.get().shouldInsertAd(adSession, currentNum)) {
                    reportAdFillFail(firstScreenPosition, interScreenStep, secondScreenPosition);
                } else {
                    addAdCard(items);
                    currentNum++;
                    adIndex++;
                }
            } else if (!firstVideoPending && !secondAdPending && itemIndex >= interScreenStep - 1) {
                // A failed fill still consumes the slot but does not reset itemIndex, so counting
                // for the next rule continues from the current value.
                if (!AdManager.get().shouldInsertAd(adSession, currentNum)) {
                    reportAdFillFail(firstScreenPosition, interScreenStep, secondScreenPosition);
                } else {
                    addAdCard(items);
                    currentNum++;
                    adIndex++;
                }
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Replaces the page's children with the items not marked hidden, changing the PageResult in
     * place.
     */
    public final void removeFilteredItems(PageResult pageResult) {
        List<FeedItem> news = new ArrayList<>();
        List<FeedItem> items = pageResult.getChildren();
        for (FeedItem item : items) {
            if (item.isHidden()) {
                continue;
            }
            news.add(item);
        }
        pageResult.setData(news);
    }

    /**
     * Entries whose cell_type is 1871 are left out of the cache; entries with no cell_type read as
     * -1 and are kept.
     */
    public final void cacheFeed(String response) {
        JSONObject jsonObject = JSON.build(response);
        JSONArray data = JSON.getJsonArray(jsonObject, "data");
        JSONArray newData = JSON.buildArr();
        if (data != null) {
            for (int i = 0, n = data.length(); i < n; i++) {
                JSONObject item = data.optJSONObject(i);
                int cellType = JSON.getInt(item, "cell_type", -1);
                if (cellType != 1871) {
                    newData.put(item);
                }
            }
        }

        // On open or refresh the cache for this tag is replaced and encrypted with a new random
        // salt. A page with no kept entries leaves the old cache and salt untouched.
        if (loadMoreIndex == 0) {
            if (newData.length() > 0) {
                String salt = HashUtils.randomShortId();
                DpPrefs.newsCachePrefs().putString(tag, HashUtils.encrypt(newData.toString(), salt));
                DpPrefs.newsCachePrefs().putString("key_salt", salt);
            }
        } else {
            // Load-more appends to the existing cache using the stored salt; with no cache for
            // this tag nothing is written.
            String cache = DpPrefs.newsCachePrefs().getString(tag);
            String salt = DpPrefs.newsCachePrefs().getString("key_salt");
            if (TextUtils.isEmpty(cache)) {
                return;
            }
            JSONArray cacheFeed = JSON.buildArr(HashUtils.decrypt(cache, salt));
            if (cacheFeed != null) {
                try {
                    for (int i = 0; i < newData.length(); i++) {
                        // Appending stops once the cache length plus the loop index reaches 20, so
                        // this path never grows the list past 20 entries.
                        if (cacheFeed.length() + i >= 20) {
                            break;
                        }
                        cacheFeed.put(newData.get(i));
                    }
                    DpPrefs.newsCachePrefs().putString(tag, HashUtils.encrypt(cacheFeed.toString(), salt));
                } catch (JSONException e) {
                    // ignore
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 arrives either from the delayed timeout or from adLoadListener. Removing other
        // queued 1s keeps the page from being delivered twice, and the null check covers a message
        // that arrives after delivery.
        if (msg.what == 1) {
            handler.removeMessages(1);
            // requesting is cleared even when nothing is parked, so new requests can start again.
            requesting = false;
            if (presenter == null || pendingResponse == null) {
                return;
            }
            LG.d("NewsPresenter", "news msg: first ad come");
            presenter.onDataLoaded(pendingResponse.isRefresh, insertAds(pendingResponse.result.getChildren()));
            pendingResponse = null;
        }
    }

    /**
     * Records a start time on the elapsedRealtime clock and a load type for reporting load cost.
     */
    public static class ElapsedTimer {
        public static final int TYPE_OPEN = 0;
        public static final int TYPE_REFRESH = 1;
        public static final int TYPE_LOAD_MORE = 2;
        public long startTime;
        public int type;

        public ElapsedTimer() {
        }

        public ElapsedTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        public ElapsedTimer setType(int type) {
            this.type = type;
            return this;
        }

        public long elapsed() {
            // Measures time since start(); without a prior start() it counts from clock zero.
            return SystemClock.elapsedRealtime() - startTime;
        }
    }

    /**
     * Keeps the refresh flag with the page so the delayed delivery updates the list the same way a
     * direct one would.
     */
    public static class PendingResponse {
        public boolean isRefresh;
        public PageResult result;

        public PendingResponse(boolean isRefresh, PageResult result) {
            this.isRefresh = isRefresh;
            this.result = result;
        }
    }

    public String currentAdId;
    public AdDrawSession adSession;
    public AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof AdEvent) {
                AdEvent adCardEvent = (AdEvent) event;
                // Only an ad event for the current slot counts. The listener removes itself and
                // queues message 1 at once, which cancels the pending timeout.
                if (currentAdId != null && currentAdId.equals(adCardEvent.getSlotId())) {
                    handler.removeMessages(1);
                    AdDrawRegistry.get().remove(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };
}
