/*
 * Drives a live-card list: it waits for the live SDK to initialise, fetches feed pages and hands
 * them to the view, and reports request start, success and failure to the host's listener. A
 * refresh first checks a shared ad wait timer and may be postponed until loadRefreshAfterInit is
 * called. Each request is timed by a PageTimer keyed on its callback. When an ad is not yet ready,
 * a successful page is held in pendingAd and released by handler message 1. That message is sent
 * either by a matching ad-load event or after a 500 ms delay.
 */
package live.card.presenter;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.ILiveListener;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdManager;
import sdk.content.internal.core.data.ad.AdWaitTimer;
import app.ad.presenter.AdEvent;
import api.endpoints.DataApi;
import sdk.content.internal.core.feed.util.AnalyticsHub;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.feed.item.FeedItem;
import sdk.content.internal.core.data.net.ErrorMessages;
import sdk.content.internal.core.data.net.RequestCallback;
import api.mix.request.FeedRequestBuilder;
import app.model2.PageResult;
import app.live.impl.LiveService;
import app.fragment.proxy.BasePresenter;
import app.tnc.util.MainThreadHandler;
import app.tnc.util.ScreenUtils2;

public class LiveCardPresenter extends BasePresenter<ContextProvider> implements BaseFragment, MainThreadHandler.Callback {

    /**
     * Guards loadData against overlapping requests; both callback paths clear it.
     */
    public boolean loading = false;
    public boolean canLoadMore = true;
    /**
     * Decides the request action: the first request is "open" with timer offset 0, whatever the
     * refresh flag.
     */
    public boolean firstLoad = true;

    public AdDrawSession adSession;
    public boolean adPending;
    /**
     * A fetched page held back until an ad arrives or the 500 ms timeout fires; handleMessage
     * delivers and clears it.
     */
    public PendingAd pendingAd;
    /**
     * Slot of the current ad session, compared with the slot id of incoming AdEvents to pick out
     * events for this card.
     */
    public String sessionId;

    public MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);

    /**
     * Concurrent map because callbacks may read and remove timers while loadData adds them.
     */
    public Map<Integer, PageTimer> timers = new ConcurrentHashMap<>();

    public AbstractRecyclerFragment cardListener;
    public DPWidgetLiveCardParams params;
    public boolean pendingRefresh = false;

    public int pageOffset;

    /**
     * Only a successful init triggers refreshOrWait; on failure nothing loads and only a log line
     * is written.
     */
    public final ILiveListener liveListener = new ILiveListener() {
        @Override
        public void onLiveInitResult(boolean z) {
            LG.i("LiveCardPresenter", "onLiveInitFinish, success = " + z);
            if (z) {
                // 直播SDK初始化成功，进行刷新
                refreshOrWait();
            }
        }
    };

    @Override
    public void detach() {
        // Unregistering the ad listener and removing all pending messages stops a late ad event or
        // the delayed message 1 from reaching a detached presenter.
        super.detach();
        AdDrawRegistry.getInstance().unregister(adLoadListener);
        handler.removeCallbacksAndMessages(null);
    }

    public void loadMore() {
        loadData(false);
    }

    public void loadRefresh() {
        LG.i("LiveCardPresenter", "loadRefresh");
        // The refresh does not start here; it runs in liveListener once the live SDK reports its
        // init result.
        ServiceManager.getInstance().getService(LiveService.class).bindLiveListener(liveListener);
    }

    /**
     * Re-runs a refresh that refreshOrWait postponed while the ad wait timer was running, then
     * clears the flag.
     */
    public void loadRefreshAfterInit() {
        if (pendingRefresh) {
            loadRefresh();
            pendingRefresh = false;
            LG.d("LiveCardPresenter", "loadRefreshAfterInit: restart refresh");
        } else {
            LG.d("LiveCardPresenter", "loadRefreshAfterInit: no need refresh");
        }
    }

    public final void removeTimer(int key) {
        timers.remove(key);
    }

    @Override
    public void setDelegate(ContextProvider delegate) {
        super.setDelegate(delegate);
        // The ad listener is registered as soon as a delegate is set, so ad events can release a
        // held page.
        AdDrawRegistry.getInstance().register(adLoadListener);
    }

    public AdLoadListener adLoadListener = new AdLoadListener() {
        @Override
        public void onCardEvent(BaseCardEvent event) {
            if (event instanceof AdEvent) {
                AdEvent cardEvent = (AdEvent) event;
                // A null sessionId, meaning no ad session was set, makes every event be ignored.
                if (sessionId != null && sessionId.equals(cardEvent.getSlotId())) {
                    // Drops the pending 500 ms timeout and sends message 1 at once, so the held
                    // page is shown as soon as the ad is ready rather than after the delay.
                    handler.removeMessages(1);
                    AdDrawRegistry.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    /**
     * Returns null for null input so that onDataLoaded receives null, as it does in the error
     * path; otherwise it is a shallow copy into a List<Object>.
     */
    public final List<Object> toObjectList(List<FeedItem> items) {
        if (items == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (FeedItem item : items) {
            list.add(item);
        }
        return list;
    }

    /**
     * 等待计时未进行时立即刷新，否则标记待刷新并记录等待开始时间
     */
    public final void refreshOrWait() {
        // Runs the refresh now and clears the wait timer. Otherwise it records the current elapsed
        // time and leaves pendingRefresh set for loadRefreshAfterInit.
        if (!AdWaitTimer.getInstance().isWaiting()) {
            loadData(true);
            pendingRefresh = false;
            AdWaitTimer.getInstance().clear();
            LG.d("LiveCardPresenter", "loadRefresh: no need wait");
        } else {
            pendingRefresh = true;
            AdWaitTimer.getInstance().markWait(SystemClock.elapsedRealtime());
            LG.d("LiveCardPresenter", "loadRefresh: need wait");
        }
    }

    public void bind(DPWidgetLiveCardParams params, AbstractRecyclerFragment listener) {
        this.params = params;
        cardListener = listener;
    }

    /**
     * 广告标识
     */
    public void setAdSession(AdDrawSession session) {
        // Builds a default session only when none is given and params exist. Ad width is the
        // screen width minus left and right padding, converted to dp; for example, a 1080 px
        // screen with mPadding 24 gives 1032 px before conversion.
        if (session == null && params != null) {
            session = AdDrawSession.create(params.mScene);
            session.setCodeId(params.mLiveCardCodeId);
            session.setExtras(null);
            session.setKey(params.hashCode());
            session.setChannel("saas_live_square_sati");
            int screenWidth = ScreenUtils2.getScreenWidth(InnerManager.getContext()) - params.mPadding * 2;
            session.setWidth(ScreenUtils2.px2dp(screenWidth));
            session.setSourceType(0);
        }
        adSession = session;
        // If both session and params are null, sessionId keeps its old value.
        if (adSession != null) {
            sessionId = adSession.getSlot();
        }
    }

    public static class PendingAd {
        public boolean refresh;
        public PageResult result;

        public PendingAd(boolean refresh, PageResult result) {
            this.refresh = refresh;
            this.result = result;
        }
    }

    /**
     * Creates and stores a timer on first lookup, so it never returns null; a timer that was never
     * started has startTime 0.
     */
    @NonNull
    public final PageTimer getTimer(int key) {
        PageTimer timer = timers.get(key);
        if (timer == null) {
            timer = new PageTimer();
            timers.put(key, timer);
        }
        return timer;
    }

    public static class PageTimer {
        public long startTime;
        public int offset;

        public PageTimer start() {
            this.startTime = SystemClock.elapsedRealtime();
            return this;
        }

        public PageTimer setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public long elapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }
    }

    /**
     * Null results or results with no children are reported to the host as failure code -3 rather
     * than as an empty success.
     */
    public final void notifyResult(PageResult result) {
        if (params != null && params.mListener != null) {
            if (result == null) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                LG.d("LiveCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
                return;
            }

            List<FeedItem> items = result.getChildren();
            if (items == null || items.isEmpty()) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                LG.d("LiveCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " + ErrorMessages.getMessage(-3));
                return;
            }

            // compose dynamic data
            List data = new ArrayList<>();
            Map<String, Object> dataMap = new HashMap<>();
            for (FeedItem item : items) {
                dataMap.put("req_id", result.getRequestId());
                dataMap.put("group_id", item.getGroupId());
                dataMap.put("title", item.getTitle());
                dataMap.put("video_duration", item.getVideoDuration());
                dataMap.put("video_size", item.getVideoSize());
                dataMap.put("category", item.getCategory());
                if (item.getAuthor() != null) {
                    dataMap.put("author_name", item.getAuthor().getName());
                }
                dataMap.put("content_type", item.getContentType());
                dataMap.put("is_stick", item.isStick());
                dataMap.put("cover_list", item.getCoverList());
                data.add(dataMap);
                dataMap = new HashMap<>();
            }
            params.mListener.onDPRequestSuccess(data);
            for (int i = 0; i < data.size(); i++) {
                Map aMap = (Map) data.get(i);
                LG.d("LiveCardPresenter", "onDPRequestSuccess i = " + i + ", map = " + aMap.toString());
            }
        }
    }

    /**
     * Passes the request id to the host only when the failed response still carries a result.
     */
    public final void notifyError(int code, String msg, PageResult result) {
        if (params != null && params.mListener != null) {
            if (result == null) {
                params.mListener.onDPRequestFail(code, msg, null);
                LG.d("LiveCardPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("req_id", result.getRequestId());
            params.mListener.onDPRequestFail(code, msg, map);
            LG.d("LiveCardPresenter", "onDPRequestFail: code = " + code + ", msg = " + msg + ", map = " + map.toString());
        }
    }

    public final void loadData(final boolean refresh) {
        if (loading) {
            return;
        }

        loading = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("LiveCardPresenter", "onDPRequestStart");
        }
        final int offset;
        String action;
        // Refresh maps to action "refresh" with offset 1, and load-more to "loadmore" with offset
        // 2. The offset is stored on the timer and passed to report.
        if (firstLoad) {
            action = "open";
            offset = 0;
        } else {
            if (refresh) {
                action = "refresh";
                offset = 1;
            } else {
                action = "loadmore";
                offset = 2;
            }
        }
        final RequestCallback<PageResult> callback = new RequestCallback<PageResult>() {

            @Override
            public void onSuccess(PageResult result) {
                firstLoad = false;
                LG.d("LiveCardPresenter", "news response: " + result.getChildren().size());
                loading = false;
                if (refresh) {
                    canLoadMore = true;
                    // A refresh resets paging state and drops any page still waiting for an ad, so
                    // a stale page cannot be shown after the new one.
                    adPending = true;
                    pageOffset = 0;
                    pendingAd = null;
                }
                if (cardListener != null) {
                    // Inside the anonymous callback, hashCode() is the callback's own, so this
                    // finds the timer started with callback.hashCode() below. It is removed before
                    // reporting the elapsed time.
                    PageTimer timer = getTimer(hashCode());
                    removeTimer(hashCode());
                    cardListener.report(timer.elapsed(), timer.offset, 0, params == null ? "" : params.mScene);
                }

                // When this config feature is on, the ad wait is skipped and the page is shown at
                // once.
                if (AnalyticsHub.isConfigFeatureEnabled()) {
                    AdDrawRegistry.getInstance().unregister(adLoadListener);
                    loading = false;
                    if (presenter != null) {
                        presenter.onDataLoaded(refresh, toObjectList(result.getChildren()));
                    }
                } else {
                    // When an ad should not yet be shown, the page is parked and a 500 ms timeout
                    // is set. An earlier matching ad event replaces the timeout with an immediate
                    // message.
                    if (canLoadMore && !AdManager.getInstance().shouldShowAd(adSession, 0)) {
                        pendingAd = new PendingAd(refresh, result);
                        handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        AdDrawRegistry.getInstance().unregister(adLoadListener);
                        loading = false;
                        if (presenter != null) {
                            presenter.onDataLoaded(refresh, toObjectList(result.getChildren()));
                        }
                    }
                }
                // The host listener is notified of success here even when the page is still held
                // back from the view.
                notifyResult(result);
            }

            @Override
            public void onError(int code, String msg, @Nullable PageResult result) {
                LG.d("LiveCardPresenter", "news error: " + code + ", " + msg);
                loading = false;
                if (cardListener != null) {
                    PageTimer timer = getTimer(hashCode());
                    removeTimer(hashCode());
                    cardListener.report(timer.elapsed(), timer.offset, code, params == null ? "" : params.mScene);
                }
                if (presenter != null) {
                    // A null list tells the view the load failed.
                    presenter.onDataLoaded(refresh, null);
                }
                notifyError(code, msg, result);
            }
        };

        // The timer must be started before the request is sent so that the callback's elapsed time
        // covers the full round trip.
        PageTimer timer = getTimer(callback.hashCode());
        timer.start().setOffset(offset);

        // The ad key from the current session goes with the request; the slot name matches the
        // channel set on the default ad session.
        String adKey = AdManager.getInstance().buildAdKey(adSession);
        FeedRequestBuilder builder = FeedRequestBuilder.create();
        builder.setSlot("saas_live_square_sati");
        builder.setAction(action);
        builder.setAdKey(adKey);
        DataApi.getInstance().requestPost(callback, builder, null);
    }

    @Override
    public void handleMessage(Message message) {
        // Message 1 can come from both the timeout and an ad event; removing the queued copies and
        // clearing pendingAd after delivery means a page is shown only once.
        if (message.what == 1) {
            handler.removeMessages(1);
            loading = false;
            if (presenter != null && pendingAd != null) {
                LG.d("LiveCardPresenter", "news msg: first ad come");
                presenter.onDataLoaded(pendingAd.refresh, toObjectList(pendingAd.result.getChildren()));
                pendingAd = null;
            }
        }
    }
}
