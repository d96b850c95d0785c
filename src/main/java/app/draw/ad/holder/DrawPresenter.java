/*
 * Loads pages of FeedItem objects from DataApi for a vertical draw feed, inserts ad placeholder
 * holders between them and passes the resulting lists to the inherited presenter. requestData
 * drives open, refresh and load-more requests that carry ad tags and paging state, while loadFeed
 * fetches windows of related items around positions held in startPosition, endPosition and
 * lastPosition. The loading flag blocks overlapping requests. If the first ad is not ready, a page
 * is parked in pendingResult until the main-thread handler fires MSG_AD_COME, either after a delay
 * or when dataListener sees a CardEvent for adId. Outcomes are reported to drawParams.mListener
 * through handleResult and sendRequestFail, and setDelegate and detach register and unregister the
 * listener.
 */
package app.draw.ad.holder;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.fragment.proxy.BasePresenter;
import app.tnc.util.MainThreadHandler;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdManager;
import sdk.content.internal.core.data.ad.AdWaitTimer;
import app.feed.item.FeedItem;
import app.model2.PageResult;
import api.endpoints.DataApi;
import api.mix.request.FeedRequestBuilder;
import sdk.content.internal.core.feed.util.AnalyticsHub;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import sdk.content.internal.core.feed.api.ApiResponse;
import app.sdk.content.core.main.net.ErrorMessages;
import app.sdk.content.core.main.net.RequestCallback;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.dp.sdk.core.card.event.CardEvent;
import app.live.impl.LiveService;

public class DrawPresenter extends BasePresenter<FragmentRefreshListBinding> implements ColoredHintPage, MainThreadHandler.Callback {
    /**
     * Load-more page counter that open and refresh reset to 0; the request offset is loadMoreIndex
     * * 20, so the first load-more after an open asks for offset 20.
     */
    public int loadMoreIndex;
    /**
     * Request id from the last successful open or refresh response, cleared before each such
     * request and reused by later load-more requests in RequestParams.
     */
    public String requestKey;
    public int feedType;
    /**
     * Comma-separated list positions of video items sent with the request, for example "0,2" when
     * items 0 and 2 are videos.
     */
    public String liveIndexes;
    public int pageIndex;
    public int itemCount;
    public String sessionId;
    public String channelId;
    public Map<String, Object> extraParams;
    /**
     * When greater than 0, each successful requestData response increments loadedCount, and both
     * values are sent with the request.
     */
    public long requestInterval;
    public int cellIndex;
    public DPWidgetDrawParams drawParams;
    /**
     * Consumed once: the next non-special request sends it as A003 and then clears it.
     */
    public JSONArray pendingJson;
    public String categoryId;
    public long lastRequestTime;

    public AdDrawSession adModel;
    public AdDrawSession topAdModel;
    public AdDrawSession middleAdModel;
    public AdDrawSession bottomAdModel;
    /**
     * These two flags track whether the first and second ad slots are still open; a refresh
     * response sets both back to true so placement starts over.
     */
    public boolean firstAdPending = true;
    public boolean secondAdPending = true;
    /**
     * Page held back while waiting for the first ad; handleMessage delivers it and clears it.
     */
    public PendingResult pendingResult;
    /**
     * True while a request is in flight or a page is held, so requestData, loadFeed and
     * loadSingleItem return early.
     */
    public boolean loading = false;
    /**
     * Items walked in wrapItems since the last placeholder. It carries across pages, so slot
     * counting continues on the next page, and addAdPlaceholder resets it to 0.
     */
    public int loadedIndex = 0;
    /**
     * Advanced once per item and once per placeholder inserted, then passed to the fill-fail
     * tracker.
     */
    public int lastInsertedIndex = -1;
    public boolean firstLoad = true;
    public boolean loadEnabled = true;
    public String adId;
    public boolean refreshPending = false;
    public int loadedCount = 0;
    /**
     * Window bounds for loadFeed, with -1 meaning unset. endPosition is the lowest loaded item
     * position plus 1, and lastPosition is the highest plus 1.
     */
    public int endPosition = -1;
    public int lastPosition = -1;
    public boolean canLoadMore = true;
    public int startPosition = -1;
    public long cursor = -1;
    public long pageCursor = -1;
    private static final int MSG_AD_COME = 1;
    /**
     * Its getIndex() value is sent as the request index; 0 is sent when it is null.
     */
    public FeedItem view = null;

    /**
     * Bound to the main looper, so handleMessage and any parked page delivery run on the UI
     * thread.
     */
    public MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);

    public void setCellIndex(int cellIndex) {
        this.cellIndex = cellIndex;
    }

    public void loadInitial() {
        loadFeed(false, false);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_AD_COME) {
            // Removing queued copies first means a delayed timeout and an ad event both posting
            // MSG_AD_COME lead to one delivery, and any later message finds pendingResult null.
            handler.removeMessages(MSG_AD_COME);
            loading = false;
            if (presenter != null && pendingResult != null) {
                LG.d("DrawPresenter", "FeedApi.onApiSuccess: first ad come");
                // Items are wrapped only now, so canShowAd sees an ad that arrived while the page
                // was held. withAd carries the loadMore value given when the page was parked.
                presenter.setData(0, pendingResult.isRefresh, pendingResult.withAd, wrapItems(pendingResult.items));
                pendingResult = null;
            }
        }
    }

    /**
     * Runs a refresh that loadRefresh deferred because AdWaitTimer was waiting, then clears the
     * deferral.
     */
    public void loadRefreshAfterInit() {
        if (refreshPending) {
            loadRefresh(false);
            refreshPending = false;
            LG.d("DrawPresenter", "loadRefreshAfterInit: restart refresh");
        } else {
            LG.d("DrawPresenter", "loadRefreshAfterInit: no need refresh");
        }
    }

    public void setView(FeedItem view) {
        this.view = view;
    }

    public void bindAdModels(AdDrawSession drawModel, AdDrawSession topModel, AdDrawSession middleModel, AdDrawSession bottomModel) {
        this.adModel = drawModel;
        // adId is cached for matching CardEvents in dataListener; if drawModel is null, the
        // previous adId is kept.
        if (drawModel != null) adId = drawModel.getAdId();
        this.topAdModel = topModel;
        this.middleAdModel = middleModel;
        this.bottomAdModel = bottomModel;
    }

    public static class PendingResult {
        public List<FeedItem> items;
        public boolean withAd;
        public boolean isRefresh;

        /**
         * flag is stored as withAd. requestData passes its loadMore argument here, and
         * onPageLoaded passes false.
         */
        public PendingResult(boolean isRefresh, boolean flag, List<FeedItem> list) {
            items = list;
            withAd = flag;
            this.isRefresh = isRefresh;
        }
    }

    public final void addAdPlaceholder(List<Object> list) {
        // Resetting loadedIndex makes the next slot count start from this placeholder. A
        // DrawCommentHolder is added when the two code ids form a valid tag pair, otherwise a
        // DrawCommentStub.
        loadedIndex = 0;
        boolean valid = AnalyticsHub.isValidTagPair(
                drawParams == null ? null : drawParams.mAdCodeId,
                drawParams == null ? null : drawParams.mNativeAdCodeId);
        if (valid) {
            list.add(new DrawCommentHolder());
        } else {
            list.add(new DrawCommentStub());
        }
    }

    public final void requestData(boolean refresh, boolean autoPlay, boolean loadMore) {
        // Without a presenter there is nowhere to deliver data, so nothing is requested.
        if (presenter == null) return;     // 检查当前的Presenter是否为空

        // A plain load, with neither refresh nor loadMore, shows the loading-more indicator before
        // the loading check, so it appears even if a request is already running.
        if (!refresh && !loadMore && presenter != null) {
            presenter.setLoadingMore(true);
        }

        if (loading) return;    // 检查当前是否正在加载
        loading = true;         // 设置当前状态为正在加载

        if (drawParams != null && drawParams.mListener != null) {
            drawParams.mListener.onDPRequestStart(null);
            LG.d("DrawPresenter", "onDPRequestStart");
        }

        // The very first request is always "open", even when refresh is true. firstLoad is cleared
        // only in onSuccess, so a failed first request is sent as "open" again.
        String res = firstLoad ? "open" : (refresh ? "refresh" : "loadmore");
        // Open and refresh restamp lastRequestTime and restart loadMoreIndex at 0; any other call
        // advances it by one page of 20.
        if (firstLoad) {
            lastRequestTime = System.currentTimeMillis();
            loadMoreIndex = 0;
        } else {
            if (refresh) {
                lastRequestTime = System.currentTimeMillis();
                loadMoreIndex = 0;
            } else {
                loadMoreIndex++;
            }
        }

        String A001 = null;
        String A003 = null;
        String A004 = null;
        String A005 = null;
        String A008 = null;
        // Feeds of types 2, 15 and 16 send no ad tags. The middle, bottom and top tags are sent
        // only for feedType 0, and only for slots whose DeviceConfig position is not -1.
        if (!isSpecialFeed()) {
            A001 = AdManager.getInstance().getAdTag(adModel);
            if (pendingJson != null && pendingJson.length() > 0) {
                A003 = pendingJson.toString();
                pendingJson = null;
            }

            if (feedType == 0) {
                if (DeviceConfig.getInstance().getMiddleAdPosition() != -1) {
                    A004 = AdManager.getInstance().getAdTag(middleAdModel);
                }
                if (DeviceConfig.getInstance().getBottomAdPosition() != -1) {
                    A005 = AdManager.getInstance().getAdTag(bottomAdModel);
                }
                if (DeviceConfig.getInstance().getTopAdPosition() != -1) {
                    A008 = AdManager.getInstance().getAdTag(topAdModel);
                }
            }
        }

        // Open and refresh restart paging. itemCount is the number of items already shown on the
        // first load and 0 on refresh.
        boolean endRequest = firstLoad || refresh;
        if (endRequest) {
            pageIndex = 0;
            requestKey = null;
            liveIndexes = null;
            itemCount = firstLoad ? presenter.getCount() : 0;
            // On a first load into a list that already has items, only the video items' positions
            // are collected. For five items with videos at 1 and 4, the builder yields "1,4," and
            // the trailing comma is cut below.
            if (firstLoad && presenter.getCount() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < presenter.getCount(); i++) {
                    Object item = presenter.getItem(i);
                    if (item instanceof FeedItem) {
                        FeedItem video = (FeedItem) item;
                        if (video.isVideo()) {
                            builder.append(i).append(",");
                        }
                    }
                }
                liveIndexes = builder.toString();
                if (liveIndexes != null && liveIndexes.endsWith(",")) {
                    liveIndexes = liveIndexes.substring(0, liveIndexes.length() - 1);
                }
            }
        } else {
            // Load-more advances pageIndex and sends the current item count.
            pageIndex++;
            itemCount = presenter.getCount();
        }

        // The request asks for 20 items at loadMoreIndex * 20. It reports reached-end when the
        // total is 0 or every item has been loaded, and it forces draw content type 2 for feedType
        // 100.
        DataApi.getInstance().requestPost(new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                if (presenter != null) {
                    presenter.setLoadingMore(false);
                }
                firstLoad = false;
                // A null result clears loading and is reported to both the presenter and the
                // listener as error -3.
                if (result == null) {
                    loading = false;
                    if (presenter != null) {
                        presenter.setData(-3, refresh, loadMore, null);
                    }
                    sendRequestFail(-3, ErrorMessages.getMessage(-3), null);
                    return;
                }
                // While the live service is not initialised, live items are dropped before the
                // filtered items are removed.
                if (!ServiceManager.getInstance().getService(LiveService.class).isLiveInited()) {
                    LG.i("DrawPresenter", "live not inited, filter live data, origin data size = " + result.getChildren().size());
                    for (Iterator<FeedItem> it = result.getChildren().iterator(); it.hasNext(); ) {
                        FeedItem video = it.next();
                        if (video.isLive()) {
                            it.remove();
                        }
                    }
                    LG.i("DrawPresenter", "live not inited, filter live data, after data size = " + result.getChildren().size());
                }
                Iterator<FeedItem> iterator = result.getChildren().iterator();
                while (iterator.hasNext()) {
                    FeedItem video = iterator.next();
                    if (video.isFiltered()) {
                        iterator.remove();
                    }
                }
                loadEnabled = result.isEnabled();
                if (presenter != null) {
                    presenter.setLoadEnabled(loadEnabled);
                }
                // For feedType 16, the response count becomes the cell index sent with the next
                // request.
                if (feedType == 16) {
                    cellIndex = result.getCount();
                }
                if (endRequest) {
                    requestKey = result.getRequestId();
                }
                // The offset starts at the current item count, or at 0 on refresh, so the rebuilt
                // positions are absolute. With 10 items shown and videos first and second in the
                // page, the result is "10,11". Every item in the page gets the same feed index,
                // loadedCount.
                if (!result.getChildren().isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    int offset = (refresh || presenter == null) ? 0 : presenter.getCount();
                    for (FeedItem video : result.getChildren()) {
                        if (video != null) {
                            video.setFeedIndex(loadedCount);
                            if (video.isVideo()) {
                                builder.append(offset).append(",");
                            }
                        }
                        offset++;
                    }
                    liveIndexes = builder.toString();
                    if (liveIndexes != null && liveIndexes.endsWith(",")) {
                        liveIndexes = liveIndexes.substring(0, liveIndexes.length() - 1);
                    }
                }
                // Incremented after indexing, so the first counted page carries feed index 0.
                if (requestInterval > 0) {
                    ++loadedCount;
                }
                LG.d("DrawPresenter", "FeedApi.onApiSuccess: " + result.getChildren().size());
                if (refresh) {
                    firstAdPending = true;
                    secondAdPending = true;
                    loadedIndex = 0;
                    pendingResult = null;
                }
                boolean hasControl = AnalyticsHub.isFeatureEnabledForType(feedType);
                // If the first ad slot is still open and ad 0 cannot be shown yet, the page is
                // held, loading stays true, and MSG_AD_COME fires after the timer delay plus 500
                // ms unless the ad event arrives first.
                if (!isSpecialFeed() && !hasControl && firstAdPending && !AdManager.getInstance().canShowAd(adModel, 0)) {
                    // hold the data until the first ad arrives or the wait times out
                    pendingResult = new PendingResult(refresh, loadMore, result.getChildren());
                    handler.sendEmptyMessageDelayed(MSG_AD_COME, AdWaitTimer.getInstance().getDelayMs() + 500);
                } else {
                    // No wait is needed, so the ad listener is dropped and the page is wrapped and
                    // delivered at once.
                    AdDrawRegistry.getInstance().removeListener(dataListener);
                    loading = false;
                    if (presenter != null) {
                        presenter.setData(0, refresh, loadMore, wrapItems(result.getChildren()));
                    }
                }
                // The listener is notified even when the page is still held.
                handleResult(result);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable PageResult result) {
                LG.d("DrawPresenter", "FeedApi.onApiFailure: " + code + ", " + msg);
                if (presenter != null) {
                    presenter.setLoadingMore(false);
                }
                // Clearing loading allows retries, and the presenter receives the error code with
                // no items.
                loading = false;
                if (presenter != null) {
                    presenter.setData(code, refresh, loadMore, null);
                }
                sendRequestFail(code, msg, result);
            }
        }, FeedRequestBuilder.create()
                .setAction(res)
                .setAdInfo(A001)
                .setPendingJson(A003)
                .setCategoryId(categoryId)
                .setChannelId(channelId)
                .setSessionId(sessionId)
                .setMiddleAdInfo(A004)
                .setBottomAdInfo(A005)
                .setTopAdInfo(A008)
                .setFollowFeed(feedType == 2)
                .setLiveFeed(feedType == 15)
                .setReachedEnd(presenter.getTotal() == 0 || presenter.getLoadedCount() >= presenter.getTotal())
                .setNearbyFeed(feedType == 16)
                .setCellIndex(cellIndex)
                .setLastRequestTime(lastRequestTime)
                .setOffset(loadMoreIndex * 20)
                .setCount(20)
                .setDrawContentType(feedType == 100 ? 2 : drawParams.mDrawContentType)
                .setLayoutType(presenter.getLayoutType())
                .setHasRole(drawParams.mRole != DPRole.NONE)
                .setRequestIndex(view != null ? view.getIndex() : 0)
                .setIntervalAndCount(requestInterval, loadedCount)
                .setRequestParams(new FeedRequestBuilder.RequestParams(pageIndex, requestKey, itemCount, liveIndexes))
                .setAutoPlay(autoPlay ? "1" : "0"),
                extraParams);
    }

    /**
     * Applies the same hold rule as requestData to pages supplied from outside, with a fixed 800
     * ms wait, and treats the page as a refresh without load-more.
     */
    public void onPageLoaded(List<FeedItem> items) {
        boolean hasControl = AnalyticsHub.isFeatureEnabledForType(feedType);
        if (!isSpecialFeed() && !hasControl && firstAdPending && !AdManager.getInstance().canShowAd(adModel, 0)) {
            pendingResult = new PendingResult(true, false, items);
            handler.sendEmptyMessageDelayed(MSG_AD_COME, 800L);
        } else {
            loading = false;
            if (presenter != null) {
                presenter.setData(0, true, false, wrapItems(items));
            }
        }
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public void loadRefresh(boolean autoPlay) {
        // While AdWaitTimer is waiting, the refresh is not sent. Its wait time is marked and
        // refreshPending is set, and loadRefreshAfterInit later issues it.
        boolean needWait = AdWaitTimer.getInstance().isWaiting();
        if (!needWait) {
            requestData(true, autoPlay, false);
            refreshPending = false;
            AdWaitTimer.getInstance().clear();
            LG.d("DrawPresenter", "loadRefresh: no need wait");
        } else {
            AdWaitTimer.getInstance().markWait(SystemClock.elapsedRealtime());
            LG.d("DrawPresenter", "loadRefresh: need wait");
            refreshPending = true;
        }
    }

    public final void reportAdFillFail(int firstStep, int interval, int secondStep) {
        // The tracker is always called, but the listener map is built only when an ad listener and
        // adModel exist. The map holds the ad id, first position, follow interval and follow
        // position.
        AdEventTracker.getInstance().trackAdFillFail(adModel, firstStep, interval, secondStep, lastInsertedIndex);
        if (drawParams != null && drawParams.mAdListener != null && adModel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", adModel.getAdId());
            map.put("ad_first_pos", firstStep);
            map.put("ad_follow_sep", interval);
            map.put("ad_follow_pos", secondStep);
            drawParams.mAdListener.onDPAdFillFail(map);
        }
    }

    public void setRequestInterval(long interval) {
        this.requestInterval = interval;
    }

    @Override
    public void setDelegate(FragmentRefreshListBinding delegate) {
        super.setDelegate(delegate);
        // The ad listener is registered each time a delegate is set; detach removes it.
        AdDrawRegistry.getInstance().addListener(dataListener);
    }

    public void loadSilently(boolean appendToEnd) {
        // Skips the request once a response has reported loading as disabled; appendToEnd is
        // passed as loadMore.
        if (!loadEnabled) return;
        requestData(false, false, appendToEnd);
    }

    public List<Object> wrapItems(List<FeedItem> items) {
        if (items == null) return null;
        // Special feeds and types with the feature control enabled get the items unchanged,
        // without placeholders.
        boolean hasControl = AnalyticsHub.isFeatureEnabledForType(feedType);
        if (!hasControl && !isSpecialFeed()) {
            int stageReach = DeviceConfig.getInstance().getFirstAdPosition();
            int advancedTagAfter = DeviceConfig.getInstance().getAdInterval();
            int afterAdvanced = DeviceConfig.getInstance().getSecondAdPosition();
            List<Object> list = new ArrayList<>();
            // i counts the placeholders inserted in this call and is passed to canShowAd as the ad
            // index.
            int i = 0;
            // insert ad placeholders at the first, second and then every interval position
            for (FeedItem item : items) {
                ++loadedIndex;
                ++lastInsertedIndex;
                // Trace with first=3, second=4, interval=5, starting from loadedIndex 0. The third
                // item triggers the first ad before it, and the placeholder resets the count. The
                // third item after that triggers the second ad. After that, an ad goes in before
                // every fourth item, so ads sit five slots apart. A refused slot does not reset
                // loadedIndex, so the next item is tested again.
                if (firstAdPending && loadedIndex >= stageReach) {
                    firstAdPending = false;
                    if (AdManager.getInstance().canShowAd(adModel, i)) {
                        addAdPlaceholder(list);
                        ++i;
                        ++lastInsertedIndex;
                    } else {
                        reportAdFillFail(stageReach, advancedTagAfter, afterAdvanced);
                    }
                } else if (!firstAdPending && secondAdPending && loadedIndex >= afterAdvanced - 1) {
                    secondAdPending = false;
                    if (AdManager.getInstance().canShowAd(adModel, i)) {
                        addAdPlaceholder(list);
                        ++i;
                        ++lastInsertedIndex;
                    } else {
                        reportAdFillFail(stageReach, advancedTagAfter, afterAdvanced);
                    }
                } else if (!firstAdPending && !secondAdPending && loadedIndex >= advancedTagAfter - 1) {
                    if (AdManager.getInstance().canShowAd(adModel, i)) {
                        addAdPlaceholder(list);
                        ++i;
                        ++lastInsertedIndex;
                    } else {
                        reportAdFillFail(stageReach, advancedTagAfter, afterAdvanced);
                    }
                }
                // The feed item is always added after any placeholder, so a placeholder sits just
                // before the item that reached the threshold.
                list.add(item);
            }
            return list;
        } else {
            List<Object> list = new ArrayList<>();
            for (FeedItem item : items) {
                list.add(item);
            }
            return list;
        }
    }

    /**
     * Releases a held page as soon as the CardEvent for the cached adId arrives. It cancels the
     * delayed timeout, unregisters itself and posts MSG_AD_COME at once for main-thread delivery.
     */
    public AdLoadListener dataListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof CardEvent) {
                CardEvent adEvent = (CardEvent) event;
                if (adId != null && adId.equals(adEvent.getAdId())) {
                    handler.removeMessages(MSG_AD_COME);
                    AdDrawRegistry.getInstance().removeListener(this);
                    handler.sendEmptyMessage(MSG_AD_COME);
                }
            }
        }
    };

    public void setDrawParams(DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
    }

    public void loadPrevPage() {
        loadFeed(true, false);
    }

    public void loadNextPage() {
        loadFeed(false, true);
    }

    public final void loadFeed(boolean append, boolean refresh) {
        // Shares the loading guard with requestData, so only one request of either kind runs at a
        // time.
        if (presenter == null) return;
        if (loading) return;

        int start = 0;
        int count = 20;
        if (append) {
            // With append, the request starts 10 before startPosition, never below 0.
            start = Math.max(startPosition - 10, 0);
        } else if (refresh) {
            // With refresh, the request continues from lastPosition, one past the highest item
            // loaded.
            presenter.setLoadingMore(true);
            start = lastPosition;
        } else {
            // Otherwise the request fetches up to 20 items ending just before endPosition. For
            // endPosition 30, start is 9 and count is 20; for 15, start is 0 and count is 14; for
            // 1, count is 0 and an empty result is delivered without a request.
            start = Math.max(endPosition - count - 1, 0);
            count = Math.min(endPosition - start - 1, count);
            if (count <= 0) {
                presenter.appendData(0, false, false, null);
                return;
            }
        }

        loading = true;
        if (drawParams != null && drawParams.mListener != null) {
            drawParams.mListener.onDPRequestStart(null);
            LG.d("DrawPresenter", "onDPRequestStart");
        }
        DataApi.getInstance().requestRelatedArticles(pageCursor, start, count, cursor, new RequestCallback<sdk.content.core.internal.feed.model.AnalyticsHub>() {
            @Override
            public void onSuccess(sdk.content.core.internal.feed.model.AnalyticsHub result) {
                loading = false;
                List<FeedItem> list = (List<FeedItem>) result.getData();
                List<FeedItem> filtered = new ArrayList<>();
                if (list != null) {
                    for (FeedItem video : list) {
                        if (!video.isFiltered()) {
                            filtered.add(video);
                        }
                    }
                }
                // Items marked filtered are removed first, and hasMore decides whether further
                // loading is enabled.
                canLoadMore = result.hasMore();
                if (!filtered.isEmpty()) {
                    FeedItem last = filtered.get(filtered.size() - 1);
                    FeedItem first = filtered.get(0);
                    // The window only grows. For a page at positions 5 to 9 with both bounds
                    // unset, lastPosition becomes 10 and endPosition becomes 6.
                    if (lastPosition < 0) {
                        lastPosition = last.getPosition() + 1;
                    } else {
                        lastPosition = Math.max(last.getPosition() + 1, lastPosition);
                    }
                    if (endPosition < 0) {
                        endPosition = first.getPosition() + 1;
                    } else {
                        endPosition = Math.min(first.getPosition() + 1, endPosition);
                    }
                }
                if (presenter != null) {
                    presenter.appendData(0, append, refresh, filtered);
                    presenter.setLoadEnabled(canLoadMore);
                    // endPosition 1 means the item at position 0 has been loaded.
                    if (endPosition == 1) {
                        presenter.setNoMore(false);
                    }
                }
                handleResult(result);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable sdk.content.core.internal.feed.model.AnalyticsHub result) {
                loading = false;
                if (presenter != null) {
                    // Each mode turns off the indicator it uses: refresh turns off loading-more,
                    // and the other two turn off refreshing.
                    if (append) {
                        presenter.setRefreshing(false);
                    } else if (refresh) {
                        presenter.setLoadingMore(false);
                    } else {
                        presenter.setRefreshing(false);
                    }
                    presenter.appendData(code, append, refresh, null);
                }
                sendRequestFail(code, msg, result);
            }
        });
    }

    public boolean getCanLoadMore() {
        return canLoadMore;
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    public void setStartPosition(int position) {
        // All three bounds start at the same anchor, so loadFeed's first window is computed around
        // it.
        startPosition = position;
        endPosition = position;
        lastPosition = position;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setPageCursor(long pageCursor) {
        this.pageCursor = pageCursor;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setExtraParams(Map<String, Object> map) {
        extraParams = map;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void loadSingleItem(long itemId) {
        // Needs drawParams for the role flag. On success it replaces the list with the raw items,
        // without ad placeholders; an empty result leaves the list as it is, and a failure falls
        // back to loadRefresh.
        if (drawParams == null) return;
        if (loading) return;
        loading = true;
        DataApi.getInstance().requestSubmit(new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                loading = false;
                if (presenter == null) return;
                if (result != null && result.getChildren() != null && !result.getChildren().isEmpty()) {
                    presenter.setData(0, true, false, result.getChildren());
                }
            }

            @Override
            public void onFailure(int code, String msg, @Nullable PageResult result) {
                loading = false;
                loadRefresh(false);
            }
        }, FeedRequestBuilder.create()
                .setItemId("" + itemId)
                .setChannelId(channelId)
                .setCategory(categoryId)
                .setHasRole(drawParams.mRole != DPRole.NONE), extraParams);
    }

    public final boolean isSpecialFeed() {
        // These feed types send no ad tags and get no placeholders or ad hold.
        return feedType == 2
                || feedType == 15
                || feedType == 16;
    }

    public boolean hasEndPosition() {
        // False only when the window has reached position 0; the unset value -1 returns true.
        return endPosition != 1;
    }

    /**
     * 透传 sdk 请求结果
     *
     * @param response 请求结果
     */
    public final void handleResult(ApiResponse response) {
        // A null response, or data that is missing, empty or throws on read, is reported as -3.
        // Otherwise one fresh map per item is sent, so entries never share a map, and author_name
        // is included only when the item has an author.
        if (drawParams == null || drawParams.mListener == null) return;
        if (response == null) {
            drawParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("DrawPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
            return;
        }
        List<FeedItem> videoList = null;
        try {
            videoList = (List<FeedItem>) response.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoList == null || videoList.isEmpty()) {
            drawParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            LG.d("DrawPresenter", "onDPRequestFail: code = -3, msg = " + ErrorMessages.getMessage(-3));
            return;
        }
        List<Map<String, Object>> videoInfoList = new ArrayList<>();
        Map<String, Object> videoInfoMap = new HashMap<>();
        for (FeedItem dpVideo : videoList) {
            videoInfoMap.put("req_id", response.getRequestId());
            videoInfoMap.put("group_id", dpVideo.getGroupId());
            videoInfoMap.put("title", dpVideo.getTitle());
            videoInfoMap.put("video_duration", dpVideo.getVideoDuration());
            videoInfoMap.put("video_size", dpVideo.getVideoSize());
            videoInfoMap.put("category", dpVideo.getCategory());
            if (dpVideo.getAuthor() != null) {
                videoInfoMap.put("author_name", dpVideo.getAuthor().getName());
            }
            videoInfoMap.put("content_type", dpVideo.getContentType());
            videoInfoMap.put("is_stick", dpVideo.isStick());
            videoInfoMap.put("cover_list", dpVideo.getCoverList());
            videoInfoList.add(videoInfoMap);
            videoInfoMap = new HashMap<>();
        }
        drawParams.mListener.onDPRequestSuccess(videoInfoList);
        for (int i = 0; i < videoInfoList.size(); i++) {
            LG.d("DrawPresenter", "onDPRequestSuccess i = " + i + ", map = " + videoInfoList.get(i).toString());
        }
    }

    /**
     * 透传 sdk 请求错误
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     * @param response     响应体
     */
    public final void sendRequestFail(int errorCode, String errorMessage, ApiResponse response) {
        // req_id is attached only when a response is given; otherwise the listener gets a null
        // map.
        if (drawParams == null || drawParams.mListener == null) return;
        if (response == null) {
            drawParams.mListener.onDPRequestFail(errorCode, errorMessage, null);
            LG.d("DrawPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + errorMessage);
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("req_id", response.getRequestId());
        drawParams.mListener.onDPRequestFail(errorCode, errorMessage, map);
        LG.d("DrawPresenter", "onDPRequestFail: code = " + errorCode + ", msg = " + errorMessage + ", map = " + map.toString());
    }

    @Override
    public void detach() {
        super.detach();
        // Removing every queued message means a parked page is never delivered after detach.
        AdDrawRegistry.getInstance().removeListener(dataListener);
        handler.removeCallbacksAndMessages(null);
    }
}
