/*
 * Hosts a vertical feed of live channel cards and ads by wiring a refresh layout, a recycler view,
 * a transient status button and an error view to a LiveCardPresenter, which performs refresh and
 * load-more and reports back through onDataLoaded. initData builds an ad session in loadAdCard,
 * and createLiveCardPresenter and each ad view holder read whatever session is current at the
 * time. Exposure tracking shares three position-keyed maps: recordItemEnter stamps entry time and
 * item id, reportItemExposure measures the stay and reports it when it exceeds one second, and
 * onFragmentHide clears all three. The first automatic refresh waits until onViewCreated has
 * finished, a presenter exists and the fragment is shown.
 */
package live.card.presenter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPLiveCardListener;
import com.bytedance.sdk.dp.host.core.bulivecard.LiveCardRecyclerView;
import com.bytedance.sdk.dp.host.core.view.DPLoadingView;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.content.feed.sdk.host.adapter.EpisodeAdapter;
import app.sdk.dp.core.feed.card.LiveAdViewHolder;
import app.live.card.LiveCardViewHolder;
import app.live.card.LiveChannelCard;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.content.feed.sdk.host.decoration.DividerDecoration;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.content.feed.sdk.host.adapter.ItemFactory;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.sdk.dp.core.feed.live.LiveAdRefreshEvent;
import app.sdk.content.core.internal.track.BubbleTrackParams;
import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.util.LiveToastHelper;
import sdk.content.internal.core.feed.util.LruCache2;
import app.fragment.proxy.BasePresenter;
import app.fragment.proxy.BasePresenterFragment;
import app.feed.exposure.ExposureScrollListener;
import app.feed.exposure.RecyclerExposureHelper;
import app.news.header.NewsHeaderView;
import app.news.popup.PopupManager;
import app.news.popup.TouchInterceptLayout;
import app.sdk.dp.core.res.R;
import app.tnc.util.MainThreadHandler;
import app.tnc.util.ScreenUtils2;

public class LiveCardFragment extends BasePresenterFragment implements ContextProvider, MainThreadHandler.Callback {
    public LiveCardRecyclerView recyclerView;
    public EpisodeAdapter adapter;
    public DPRefreshLayout refreshLayout;
    public DPNewsLoadMoreView loadMoreView;
    public AbstractRecyclerFragment reporter;
    public DPWidgetLiveCardParams params;
    public BubbleTrackParams feedLogger;
    public LinearLayoutManager layoutManager;
    public RelativeLayout buttonContainer;
    public Button actionButton;
    public GradientDrawable buttonBackground;
    public DPNewsErrorView errorView;
    public DPLoadingView loadingView;
    public NewsHeaderView refreshView;
    /**
     * True between onFragmentShow and onFragmentHide; it gates the first load and decides which of
     * the visible-item loops may run.
     */
    public boolean resumed = false;
    /**
     * Set once loadIfNeeded issues the first refresh and never reset here, so later shows do not
     * trigger another automatic refresh.
     */
    public boolean loadRequested = false;
    /**
     * Set only at the end of onViewCreated; loadIfNeeded does nothing before that, since the views
     * it touches do not exist yet.
     */
    public boolean viewReady = false;

    /**
     * Entry timestamp in milliseconds per adapter position; a stored 0 means the stay was already
     * reported and is treated the same as no entry.
     */
    public Map<Integer, Long> pageEnterTimes = new HashMap<>();
    /**
     * Longest stay seen per position, passed along with each report.
     */
    public Map<Integer, Long> pageMaxDurations = new HashMap<>();
    /**
     * Item ids taken from view tags while the views are laid out, so a later report can still name
     * the item.
     */
    public Map<Integer, Long> itemIds = new HashMap<>();
    /**
     * Ad loaders keyed by ad view holder, created with capacity 30 and shared by every
     * LiveAdViewHolder the factory builds.
     */
    public LruCache2<LiveAdViewHolder, AdLoader> cache = new LruCache2<>(30);
    /**
     * Ad session built by loadAdCard; null until that runs.
     */
    public AdDrawSession cardModel;
    /**
     * Runs posted work on the main looper; here it only delays hiding the status button.
     */
    public MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);
    /**
     * Registered in initData and unregistered in release; a LiveAdRefreshEvent triggers a refresh
     * only when a presenter already exists.
     */
    public AdLoadListener eventListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof LiveAdRefreshEvent && presenter != null) {
                ((LiveCardPresenter) presenter).loadRefreshAfterInit();
            }
        }
    };


    /**
     * Binds all views, then sets viewReady last so loadIfNeeded never sees half-built state.
     */
    @Override
    public void onViewCreated(View root) {
        buttonContainer = findView(R.id.live_button_container);
        actionButton = findView(R.id.live_action_button);
        refreshLayout = findView(R.id.live_refresh_layout);

        recyclerView = findView(R.id.live_recycler_view);
        errorView = findView(R.id.live_error_view);
        loadingView = findView(R.id.live_loading_view);


        // The status methods recolor this drawable in place, so the button background must be a
        // GradientDrawable or this cast throws.
        buttonBackground = (GradientDrawable) actionButton.getBackground();
        // Pull-to-refresh and its header are installed only when params ask for the refresh
        // animation; with null params there is no pull refresh.
        if (params != null && params.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.oOO0000O_2() {
                @Override
                public void a() {
                    ((LiveCardPresenter) presenter).loadRefresh();
                }
            });
            refreshView = new NewsHeaderView(getContext());
            refreshLayout.setRefreshView(refreshView);
        }
        // Inflated against refreshLayout for layout params but not attached; setLoadView places
        // it.
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.live_load_more_view, refreshLayout, false);
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.oO00o_2() {
            @Override
            public void a() {
                ((LiveCardPresenter) presenter).loadMore();
            }
        });
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Divider thickness is 3 dp converted to pixels, colored from resources.
        DividerDecoration itemDecoration = new DividerDecoration(1);
        itemDecoration.setSize(ScreenUtils2.dp(3.0F));
        itemDecoration.setColor(getResources().getColor(R.color.live_divider_color));
        recyclerView.addItemDecoration(itemDecoration);
        // Channel cards get LiveCardViewHolder, ads get LiveAdViewHolder sharing params, the
        // current cardModel, the loader cache and the dislike handler, HeaderItem gets
        // LiveChannelCard, and anything else yields null.
        adapter = new EpisodeAdapter(new ItemFactory() {
            @Nullable
            @Override
            public ItemViewHolder<?> createViewHolder(@Nullable Object item) {
                if (item instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) item;
                    if (feedItem.isChannelCard()) {
                        return new LiveCardViewHolder(feedItem, recyclerView);
                    } else if (feedItem.isAd()) {
                        return new LiveAdViewHolder(feedItem, params, cardModel, cache, clickListener);
                    }
                } else if (item instanceof HeaderItem) {
                    return new LiveChannelCard((HeaderItem) item);
                }
                return null;
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setItemViewCacheSize(10);
        // A position becoming exposed starts its timer; losing exposure measures and possibly
        // reports the stay.
        RecyclerExposureHelper recyclerViewReporter = new RecyclerExposureHelper();
        recyclerViewReporter.bindRecyclerView(recyclerView, new RecyclerExposureHelper.ExposureCallback() {
            @Override
            public void onExposed(boolean exposed, int position) {
                if (exposed) {
                    recordItemEnter(position);
                } else {
                    reportItemExposure(position);
                }
            }
        });

        // Reaching the bottom asks the presenter for more items; idle and top-of-list events go to
        // the logger and the host listener.
        recyclerView.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public void onBottomScrolled() {
                super.onBottomScrolled();
                ((LiveCardPresenter) presenter).loadMore();
            }

            @Override
            public void onScrollIdle() {
                super.onScrollIdle();
                if (feedLogger != null)
                    feedLogger.reportScrollIdle(params == null ? "" : params.mScene);
            }

            @Override
            public int getPreloadOffset() {
                return 3;
            }

            @Override
            public void onTopScrolled() {
                super.onTopScrolled();
                if (params != null && params.mListener != null) {
                    params.mListener.onDPLiveCardScrollTop(null);
                }
            }
        });
        // Retry refreshes and hides the error view only when the network is up and a presenter
        // exists; offline it flashes the network-error button for 1.5 s instead.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isActive(getContext())) {
                    if (presenter != null) {
                        ((LiveCardPresenter) presenter).loadRefresh();
                        errorView.setVisibility(View.GONE);

                    }
                } else {
                    showNetworkErrorButton();
                    scheduleHideButton();
                }
            }
        });

        viewReady = true;
    }

    /**
     * Removes the ad entry under params.hashCode(), the same key loadAdCard gives the session.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            AdManager.getInstance().remove(params.hashCode());
        }
    }


    /**
     * The ad card is built here only when the fragment is already resumed or has no arguments.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AdDrawRegistry.getInstance().register(eventListener);
        initReporting();
        if (resumed || getArguments() == null) {
            loadAdCard();
        }
    }

    /**
     * Runs only before resumed is set, which is why onFragmentShow calls it first; it starts
     * timers for every visible position, e.g. first 2 and last 5 stamp positions 2 to 5.
     */
    public final void markVisibleItemsEntered() {
        if (resumed || layoutManager == null) {
            return;
        }

        // Both calls return RecyclerView.NO_POSITION (-1) when nothing is laid out, so the loop
        // reports nothing.
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(0, start); i <= end; i++) {
            recordItemEnter(i);
        }
    }

    /**
     * Runs only while still resumed, so onFragmentHide calls it before clearing the maps and
     * flipping the flag, letting visible items report their stays.
     */
    public final void markVisibleItemsExited() {
        if (!resumed || layoutManager == null) {
            return;
        }

        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (int i = Math.max(0, start); i <= end; i++) {
            reportItemExposure(i);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createLiveCardPresenter();
    }

    /**
     * Gives the presenter the params, the reporter and whatever ad session exists at this moment,
     * which is null if loadAdCard has not run.
     */
    public LiveCardPresenter createLiveCardPresenter() {
        LiveCardPresenter presenter = new LiveCardPresenter();
        presenter.bind(params, reporter);
        presenter.setAdSession(cardModel);
        return presenter;
    }

    /**
     * An existing nonzero timestamp is kept so repeated exposure callbacks do not restart the
     * clock; after a report resets it to 0, the next entry starts fresh.
     */
    public final void recordItemEnter(int position) {
        Long enterTime = pageEnterTimes.get(position);
        if (enterTime == null || enterTime == 0L) {
            pageEnterTimes.put(position, System.currentTimeMillis());
        }
        cacheItemId(position);
    }

    /**
     * Only the first id per position is kept; if the view is not laid out or its tag is not a
     * FeedItem, nothing is stored and the next entry retries.
     */
    public final void cacheItemId(int position) {
        if (itemIds.get(position) != null) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return;
        }
        Object tag = child.getTag();
        if (tag instanceof FeedItem) {
            itemIds.put(position, ((FeedItem) tag).getItemId());
        }
    }

    /**
     * With no recorded entry the clock starts now, so the duration is about 0 and nothing is
     * reported.
     */
    public final void reportItemExposure(int position) {
        Long enterTime = pageEnterTimes.get(position);
        if (enterTime == null || enterTime == 0L) {
            enterTime = System.currentTimeMillis();
            pageEnterTimes.put(position, enterTime);
        }
        long duration = System.currentTimeMillis() - enterTime;
        Long maxDuration = pageMaxDurations.get(position);
        // The first exit for a position seeds the maximum with its own duration, even when that
        // stay is too short to report.
        if (maxDuration == null) {
            maxDuration = duration;
            pageMaxDurations.put(position, maxDuration);
        }
        // only stays longer than one second are reported
        if (duration <= 1000) {
            return;
        }
        // Example: entered at 10000 ms, left at 12500 ms gives 2500 ms; with a stored max of 1800
        // the max becomes 2500 and both are reported. A 800 ms stay returns early and keeps the
        // entry time, so the next exit measures from the original entry.
        maxDuration = Math.max(duration, maxDuration);
        pageMaxDurations.put(position, maxDuration);
        // The first argument is the cached item id, or -1 when none was captured.
        reporter.report(getCachedItemDuration(position), duration, maxDuration, params == null ? "" : params.mScene);
        // Resetting to 0 makes the next recordItemEnter start a new stay.
        pageEnterTimes.put(position, 0L);
    }

    /**
     * Returns the id cached for the position, turning a missing or zero id into -1.
     */
    public final long getCachedItemDuration(int position) {
        Long itemId = itemIds.get(position);
        if (itemId == null || itemId == 0) {
            itemId = -1L;
        }

        return itemId;
    }

    /**
     * Success informs the host listener, swallowing and logging anything it throws, and picks a
     * status: null data shows network error when offline or empty otherwise, an empty list shows
     * empty, and items show a count. A failure shows network error only when offline.
     */
    @Override
    public void onDataLoaded(boolean success, List data) {
        if (success) {
            recyclerView.oooooo0O(false);
            recyclerView.setInit(true);
            if (params != null) {
                IDPLiveCardListener listener = params.mListener;
                if (listener != null) {
                    try {
                        listener.onDPRefreshFinish();
                        LG.d("DPLiveCardFragment", "onDPRefreshFinish");
                    } catch (Throwable throwable) {
                        LG.e("DPLiveCardFragment", "error occurred: IDPNewsListener.onDPRefreshFinish()", throwable);
                    }
                }
            }
            if (data == null) {
                if (!NetworkUtils.isActive(getContext())) {
                    showNetworkErrorButton();
                } else {
                    showEmptyButton();
                }
            } else if (data.isEmpty()) {
                showEmptyButton();
            } else {
                showEntryCount(data);
            }

        } else if (!NetworkUtils.isActive(getContext())) {
            showNetworkErrorButton();
        }
        // These steps run whatever the outcome, so the spinners always stop and the button is
        // always scheduled to hide after 1.5 s.
        finishRefresh();
        scheduleHideButton();
        hideLoading();
        // A successful load replaces the list with a HeaderItem at the top followed by the data;
        // data from an unsuccessful call is appended, and an empty or null list leaves the adapter
        // untouched.
        if (data != null && !data.isEmpty()) {
            if (success) {
                List<Object> dataList = new ArrayList<>();
                dataList.add(new HeaderItem());
                dataList.addAll(data);
                adapter.setItems(dataList);
            } else {
                adapter.addItems(data);
            }
        }
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public final void finishRefresh() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    /**
     * Colors come from DeviceConfig strings; Color.parseColor throws IllegalArgumentException if
     * they are not valid color strings.
     */
    public final void showNetworkErrorButton() {

        actionButton.setText(getResources().getString(R.string.live_network_error));
        actionButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.live_error_button_width), (int) getResources().getDimension(R.dimen.live_button_height)));
        actionButton.setTextColor(Color.parseColor(DeviceConfig.getInstance().getErrorTextColor()));
        buttonBackground.setColor(Color.parseColor(DeviceConfig.getInstance().getErrorBgColor()));
        setButtonVisible(true);
    }

    /**
     * Each call posts its own hide 1500 ms later on the main thread.
     */
    public final void scheduleHideButton() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setButtonVisible(false);
            }
        }, 1500);
    }

    /**
     * With params present and the refresh animation off, the button stays hidden whatever is
     * requested.
     */
    public final void setButtonVisible(boolean visible) {
        if (params == null || params.mShowRefreshAnim) {
            buttonContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            buttonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same shape as the network-error button but with the empty text, width and colors.
     */
    public final void showEmptyButton() {
        actionButton.setText(getResources().getString(R.string.live_no_update));
        actionButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.live_empty_button_width), (int) getResources().getDimension(R.dimen.live_button_height)));
        actionButton.setTextColor(Color.parseColor(DeviceConfig.getInstance().getEmptyTextColor()));
        buttonBackground.setColor(Color.parseColor(DeviceConfig.getInstance().getEmptyBgColor()));
        setButtonVisible(true);
    }


    /**
     * A new reporter is made on every call, while the logger is created only once; failures are
     * logged and swallowed.
     */
    public final void initReporting() {
        try {
            reporter = new AbstractRecyclerFragment();
            if (feedLogger == null)
                feedLogger = new BubbleTrackParams(getHostActivity(), "saas_live_square_sati", " live_ad_feed_card", null);
        } catch (Throwable throwable) {
            LG.d("DPLiveCardFragment", "news log error: category");
        }
    }

    public void setParams(@NonNull DPWidgetLiveCardParams params) {
        this.params = params;
    }

    /**
     * Null params fall back to an empty code id and scene, key 0 and padding 0.
     */
    public final void loadAdCard() {
        String codeId = params == null?"":params.mLiveCardCodeId;
        int hash = params == null?0:params.hashCode();
        int padding = params == null?0:params.mPadding;
        AdDrawSession session = AdDrawSession.create(params==null?"":params.mScene);
        session.setCodeId(codeId);
        session.setKey(hash);
        session.setChannel("saas_live_square_sati");
        // Padding is subtracted on both sides in pixels before converting to dp, e.g. 1080 px
        // screen with padding 24 gives 1032 px.
        session.setWidth(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(InnerManager.getContext()) - padding * 2));
        session.setPosition(0);
        session.setSourceType(2);
        cardModel = session;
        AdManager.getInstance().loadAd(2, cardModel, params==null?null:params.mAdListener);
    }

    /**
     * Offline, the error view is shown and loadRequested stays false, so the next show tries
     * again.
     */
    public final void loadIfNeeded() {
        if (!viewReady) {
            return;
        }
        // first load happens once, when the page is shown with a presenter
        if (presenter != null && !loadRequested && resumed) {
            if (!NetworkUtils.isActive(getContext())) {
                errorView.setVisibility(View.VISIBLE);
                hideLoading();
                return;
            }
            errorView.setVisibility(View.GONE);
            ((LiveCardPresenter) presenter).loadRefresh();
            loadRequested = true;
        } else {
            recyclerView.oOOOO000();
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.live_card_fragment;
    }

    /**
     * Refreshes only while the host activity exists and is not finishing.
     */
    @Override
    public void refresh() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((LiveCardPresenter) presenter).loadRefresh();
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Order matters: markVisibleItemsEntered must run before resumed becomes true, or it returns
     * without stamping anything.
     */
    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        markVisibleItemsEntered();
        resumed = true;
        loadIfNeeded();
        if (feedLogger != null) {
            feedLogger.onShow(params == null ? "" : params.mScene);
        }
    }

    /**
     * Visible items are reported before the maps are cleared, so their stays are not lost; the
     * next show starts with empty maps.
     */
    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        markVisibleItemsExited();
        itemIds.clear();
        pageEnterTimes.clear();
        pageMaxDurations.clear();
        resumed = false;
        if (recyclerView != null) {
            recyclerView.oooooo0O(true);
        }
        if (feedLogger != null) {
            feedLogger.onHide();
        }
    }

    /**
     * The count is formatted into the update string, e.g. 12 items gives the text for 12.
     */
    public final void showEntryCount(List data) {
        if (data == null) {
            showNetworkErrorButton();
            return;
        }
        if (data.isEmpty()) {
            showEmptyButton();
        }
        actionButton.setText(String.format(getResources().getString(R.string.live_update_count), data.size()));

        actionButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.live_count_button_width), (int) getResources().getDimension(R.dimen.live_button_height)));
        actionButton.setTextColor(Color.parseColor(DeviceConfig.getInstance().getEmptyTextColor()));
        buttonBackground.setColor(Color.parseColor(DeviceConfig.getInstance().getEmptyBgColor()));
        setButtonVisible(true);
    }

    /**
     * A null trigger removes the item at once; otherwise a dislike popup is shown and the item is
     * removed with a toast only when the popup callback fires.
     */
    public AnalyticsHub clickListener = new AnalyticsHub() {
        @Override
        public void onClick(View trigger, ItemViewHolder holder, final FeedItem feedItem) {
            if (trigger == null) {
                adapter.removeItem(feedItem);
                return;
            }
            PopupManager.getInstance().showDislike(getHostActivity(), trigger, new TouchInterceptLayout.TouchCallback() {
                @Override
                public void call() {
                    adapter.removeItem(feedItem);
                    LiveToastHelper.show(getHostActivity(), InnerManager.getContext().getResources().getString(R.string.live_dislike_toast));
                }
            });
        }
    };

    @Override
    public void onResumeData() {
        super.onResumeData();
        recyclerView.oooooo0O(true);
    }

    @Override
    public void release() {
        super.release();
        AdDrawRegistry.getInstance().unregister(eventListener);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
