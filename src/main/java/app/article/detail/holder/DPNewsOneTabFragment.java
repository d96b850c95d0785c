/*
 * Shows one news category as a pull-to-refresh, paginated RecyclerView list, either as one tab
 * among several (arguments present, tabType 1) or as a standalone page (no arguments, tabType 2).
 * onCreate resolves the category, then builds banner data, the analytics logger and the feed and
 * interstitial ad sessions, and on tab 0 reads an encrypted local cache. initData binds the
 * presenter and shows those cached items, and onViewCreated wires the views and listeners. The
 * presenter is asked to loadData or loadMore, and results come back through onDataLoaded, which
 * shows a count, empty or network tip, hides it after 1.5 s and passes the items to the adapter.
 * Flags set in onResume, onPause and release gate loading and ad display, and card and ad events
 * arrive through dataCallback between initData and release.
 */
package app.article.detail.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.host.core.bunative.BaseNativeData;
import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.host.core.view.DPLoadingView;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.host.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.fragment.proxy.BasePresenterFragment;
import app.fragment.proxy.ProxyDelegate;
import app.news.popup.PopupManager;
import app.news.popup.TouchInterceptLayout;
import app.news.header.NewsHeaderView;
import app.feed.exposure.ExposureScrollListener;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdManager;
import app.content.feed.sdk.host.ad.InterstitialAd;
import app.content.feed.sdk.host.adapter.EpisodeAdapter;
import api.mix.request.ApiResponseParser;
import api.mix.request.DislikeApi2;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.content.feed.sdk.host.decoration.DividerDecoration;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.content.feed.sdk.host.exposure.AutoScrollHelper;
import app.content.feed.sdk.host.exposure.ExposureTracker;
import sdk.content.internal.core.feed.util.AnalyticsHub;
import sdk.content.internal.core.feed.util.LiveToastHelper;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.content.feed.sdk.host.message.InterstitialAdEvent;
import app.content.feed.sdk.host.message.ItemStateEvent;
import app.content.feed.sdk.host.message.ItemUpdateEvent;
import app.content.feed.sdk.host.message.ReadProgressEvent;
import app.feed.item.Comment;
import app.feed.item.FeedItem;
import app.content.feed.dp.core.item.BannerItem;
import sdk.internal.lib.core.net.response.ApiResponse;
import sdk.internal.lib.core.net.response.RequestCallback;
import app.util.concurrent.AsyncTaskRunner;
import app.sdk.content.core.internal.track.BubbleTrackParams;
import app.content.feed.sdk.res.R;
import app.tnc.util.DpPrefs;
import app.tnc.util.HashUtils;
import app.tnc.util.MainThreadHandler;
import app.tnc.util.ScreenUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MainThreadHandler.MessageCallback, but handleMessage is empty, so the handler is only
 * used to post runnables.
 */
public class DPNewsOneTabFragment extends BasePresenterFragment
        implements NewsTab, MainThreadHandler.MessageCallback {
    private static final String TAG = "DPNewsOneTabFragment";

    public RecyclerView recyclerView;
    public DPRefreshLayout refreshLayout;
    public DPNewsErrorView errorView;
    public DPLoadingView loadingView;
    public RelativeLayout tipContainer;
    public Button tipButton;
    /**
     * Set only when the tip button's background is a GradientDrawable; it stays null otherwise,
     * which is why each tip method checks it before recolouring.
     */
    public GradientDrawable buttonBackground;
    public View containerView;

    /**
     * Comes from the "key_category" argument in tab mode, or from newsParams.mChannelCategory on a
     * standalone page ("__all__" if params are null).
     */
    public String category;
    @Nullable
    public AvailabilityCallback callback;
    public DPNewsLoadMoreView loadMoreView;
    public NewsHeaderView headerView;

    /**
     * Passed to ExposureTracker.reportStay and cleared after the first stay report in onPause, so
     * only the first visit is flagged.
     */
    public boolean firstLoad = true;//是否首次上报，用于区分上报数据

    public ArticleDetailAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Paused whenever the adapter inserts or removes items and when the fragment is hidden;
     * resumed in onFragmentShow.
     */
    public final AutoScrollHelper exposureTracker = new AutoScrollHelper();
    /**
     * Bound to the main looper so work posted from the background filter task and the delayed tip
     * hide runs on the UI thread; release drops every pending post.
     */
    public final MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(), this);
    public boolean visible = false;//当前页面是否可见
    /**
     * Set by loadIfVisible after a request is issued and reset only in release, so later onResume
     * calls don't load again through that path while the view lives.
     */
    public boolean requested = false;//本次可见屏内时候首次加载过
    public boolean viewCreated = false;//view创建完成

    /**
     * Assigned in onCreate from whether arguments were supplied.
     */
    public int tabType = 1;//1: 作为tab页 2: 独立页面

    /**
     * Only index 0 loads and shows the local cache.
     */
    public int tabIndex = 0;//第几个tab

    public BubbleTrackParams trackParams;
    /**
     * Holds at most 6 wrapped banner entries, built by initBanners only for the "__all__"
     * category; null when there are none.
     */
    public List<DPBanner.o0O0O00> banners;

    /**
     * Compared with the current font mode in onResume; a difference forces a full reload so items
     * re-render in the new mode.
     */
    public int lastFontMode = 1;//上次记录的字体模式

    /**
     * Created on first use in attachBanner and reused, so every first page of "__all__" gets the
     * same header object.
     */
    public BannerDataHolder bannerHeader;
    /**
     * -1 means no visit is open; onPause reports a stay only when this is positive, then resets
     * it.
     */
    public long resumeTime = -1;

    /**
     * Kept so a new dislike dialog can dismiss the previous one; only one is open at a time.
     */
    public BottomListDialog bottomDialog;

    /**
     * Feed ad session created in initAds; shared with the adapter and the presenter.
     */
    public AdDrawSession adSession;

    /**
     * Stays null when no interstitial code id is configured.
     */
    public AdDrawSession interstitialSession;

    /**
     * Created in the constructor with "end_type" so it exists before onCreate hands it to the
     * logger, ad sessions and presenter.
     */
    public Map<String, Object> extraParams;

    public CategoryLogger categoryLogger;

    /**
     * Callbacks the adapter's items use to reach the fragment.
     */
    public ArticleDetailAdapter.ItemViewModelFactory itemListener = new ArticleDetailAdapter.ItemViewModelFactory() {
        @Override
        public boolean isAvailable() {
            // Items treat the page as available only between onResume and onPause.
            return visible;
        }

        @Override
        public Activity getActivity() {
            return getHostActivity();
        }

        @Override
        public void onItemProgress(FeedItem item, long exposureProgress, long readProgress) {
            if (categoryLogger != null) {
                // Logs one item's exposure and read progress with the scene, whether banners exist
                // and the banner source group id.
                categoryLogger.logCategoryShow(item, exposureProgress, readProgress, newsParams == null ? "" : newsParams.mScene,
                        hasBanners(), newsParams.mBannerFromGroupId);
            }
        }

        @Override
        public void onItemClick(View view, Object item) {
            // In the round-corner style, FeedItems that allow dislike get a bottom dialog; any
            // other case falls through to the popup below.
            if (item instanceof FeedItem && newsParams.mRoundCornerStyle) {
                //圆角样式 使用自己的弹窗
                Activity hostActivity = getHostActivity();
                if (hostActivity != null) {
                    FeedItem feedItem = (FeedItem) item;
                    if (feedItem.isDislikeEnabled()) {
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                        // The reference is replaced after the old dialog is dismissed, so a stale
                        // dialog can't stay on screen.
                        bottomDialog = BottomListDialog.create(hostActivity, feedItem, null);
                        bottomDialog.setListener(new BottomListDialog.ItemSelectListener() {
                            @Override
                            public void onItemSelected(Comment comment) {
                                // Group and item ids are sent as strings with the channel category
                                // and chosen comment; the item is removed from the list only when
                                // the request succeeds, and a failure just shows a toast.
                                DislikeApi2.sendDislike(newsParams.mChannelCategory, String.valueOf(((FeedItem) item).getGroupId()),
                                        String.valueOf(((FeedItem) item).getItemId()), comment, new RequestCallback<ApiResponse<Object>>() {
                                            @Override
                                            public void onSuccess(ApiResponse<Object> data) {
                                                adapter.removeItem(item);
                                                LiveToastHelper.showToast(hostActivity, hostActivity.getResources().getString(R.string.ttdp_dislike_success));
                                            }

                                            @Override
                                            public void onError(int errCode, String message, @Nullable ApiResponse<Object> data) {
                                                LiveToastHelper.showToast(hostActivity, hostActivity.getResources().getString(R.string.ttdp_dislike_fail));
                                            }
                                        });
                            }
                        });
                        bottomDialog.show();
                        return;
                    }
                }
            }
            // With no anchor view the popup can't be placed, so the item is removed at once with
            // no toast.
            if (view == null) {
                adapter.removeItem(item);
                return;
            }
            // The popup is anchored to the tapped view; removal and the success toast happen only
            // when its callback fires.
            PopupManager.getInstance().showDislike(getHostActivity(), view, new TouchInterceptLayout.TouchCallback() {
                @Override
                public void call() {
                    adapter.removeItem(item);
                    LiveToastHelper.showToast(getHostActivity(), InnerManager.getContext().getResources().getString(R.string.ttdp_dislike_success));
                }
            });
        }
    };


    @NonNull
    public DPWidgetNewsParams newsParams;
    /**
     * Registered in initData and unregistered in release; every event is ignored once the view is
     * gone.
     */
    public final AdLoadListener dataCallback = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (!isViewAlive()) {
                return;
            }
            if (event instanceof ItemUpdateEvent) {
                ItemUpdateEvent updateEvent = (ItemUpdateEvent) event;
                if (adapter != null) {
                    // Patches the matching item's value by group id without reloading the list.
                    adapter.updateItem(updateEvent.getGroupId(), updateEvent.getValue());
                }
            } else if (event instanceof ItemStateEvent) {
                ItemStateEvent stateEvent = (ItemStateEvent) event;
                if (adapter != null) {
                    adapter.updateItemState(stateEvent.getGroupId(), stateEvent.getState());
                }
            } else if (event instanceof InterstitialAdEvent) {
                InterstitialAdEvent adEvent = (InterstitialAdEvent) event;
                //只处理本页面插屏会话的广告
                if (adEvent.getAd() != null && interstitialSession != null && adEvent.getSessionId() == interstitialSession.getSessionId()) {
                    boolean canShow = true;
                    // A standalone page checks its own user visibility; a tab asks the host
                    // callback, and without one the ad may show.
                    if (tabType == 2) {
                        canShow = isUserVisible();
                    } else if (callback != null) {
                        canShow = callback.isAvailable();
                    }
                    // Only InterstitialAd instances are acted on: shown when allowed, otherwise
                    // released, and then cleared from the event either way.
                    if (adEvent.getAd() instanceof InterstitialAd) {
                        if (canShow) {
                            ((InterstitialAd) adEvent.getAd()).show(getHostActivity());
                        } else {
                            adEvent.releaseAd();
                        }
                        adEvent.setAd(null);
                    }
                }
            } else if (event instanceof ReadProgressEvent) {
                ReadProgressEvent progressEvent = (ReadProgressEvent) event;
                // Applies reading progress from another screen to the list rows with that group
                // id.
                updateItemProgress(progressEvent.groupId, progressEvent.progress);
            }
        }
    };

    /**
     * Filled by loadCachedNews in onCreate and shown by initData before the first network load.
     */
    public List<FeedItem> cachedItems = new ArrayList<>();

    public DPNewsOneTabFragment(@NonNull DPWidgetNewsParams params) {
        newsParams = params;
        // Must run after newsParams is assigned because it reads mIsOutside.
        initExtraParams();
    }

    /**
     * True only for the literal "__all__" category id.
     */
    public static boolean isAllCategory(String category) {
        return "__all__".equals(category);//全部
    }

    /**
     * Builds the feed ad session, requests and preloads feed ads, then sets up the interstitial
     * session.
     */
    public final void initAds() {
        //信息流广告
        String codeId = newsParams == null ? "" : newsParams.mNewsListAdCodeId;
        // The same hash is used for the interstitial session and for releasing ads in destroy.
        int sessionId = newsParams == null ? 0 : newsParams.hashCode();
        int padding = newsParams == null ? 0 : newsParams.mPadding;
        //圆角样式额外减去24
        int width = newsParams.mRoundCornerStyle
                ? ScreenUtils2.pxToDp(ScreenUtils2.getScreenWidth(InnerManager.getContext())) - 24 - padding * 2
                : ScreenUtils2.pxToDp(ScreenUtils2.getScreenWidth(InnerManager.getContext()) - padding * 2);
        adSession = AdDrawSession.create(newsParams != null ? newsParams.mScene : "");
        adSession.setCodeId(codeId);
        adSession.setExtraParams(extraParams);
        adSession.setSessionId(sessionId);
        adSession.setCategory(category);
        adSession.setWidth(width);
        adSession.setPosition(0);
        // Luck features are enabled only when the params don't disable them and a global luck
        // callback exists.
        adSession.setLuckEnabled(!newsParams.mDisableLuckView && LuckInfo.sCallback != null);
        adSession.setSourceType(2);
        AdManager.getInstance().requestAd(2, adSession, newsParams == null ? null : newsParams.mAdListener);
        // Prefetch happens only while visible and when AnalyticsHub.isAllTagSelected is false for
        // this category.
        if (visible && !AnalyticsHub.isAllTagSelected(category)) {
            AdManager.getInstance().prefetch(adSession, 0);
        }
        //预加载广告
        AdManager.getInstance().preloadAd(2, adSession, newsParams != null ? newsParams.mAdListener : null);

        //插屏广告
        initInterstitialAd();
    }

    /**
     * Needs a non-empty interstitial code id; otherwise only a debug log is written and
     * interstitialSession stays null.
     */
    public final void initInterstitialAd() {
        if (newsParams != null && !TextUtils.isEmpty(newsParams.mNewsInterstitialAdCodeId)) {
            interstitialSession = AdDrawSession.create(newsParams.mScene);
            interstitialSession.setCodeId(newsParams.mNewsInterstitialAdCodeId);
            interstitialSession.setExtraParams(extraParams);
            interstitialSession.setSessionId(newsParams.hashCode());
            interstitialSession.setCategory(category);
            interstitialSession.setSourceType(1);
            AdManager.getInstance().requestAd(7, interstitialSession, newsParams.mAdListener);
            if (visible && !AnalyticsHub.isAllTagSelected(category)) {
                AdManager.getInstance().prefetch(interstitialSession, 0);
            }
            // The timer is registered for every page here but removed in release only for
            // standalone pages.
            InsertTimerManager.getInstance().addTimer(interstitialSession);
        } else {
            LG.d(TAG, "mNewsInterstitialAdCodeId is null");
        }
    }

    /**
     * Creates the category logger and, once only, the bubble tracking params, whose type depends
     * on banners and tab mode.
     */
    public final void initCategoryLogger() {
        try {
            categoryLogger = new CategoryLogger(category, extraParams);
            if (trackParams == null) {
                String type;
                // "__all__" with banners is tracked as "banner"; otherwise tabType 2 gives
                // "information_flow_single" and every other value "information_flow".
                if (hasBanners() && isAllCategory(category)) {
                    type = "banner";
                } else {
                    if (tabType == 1) {
                        type = "information_flow";
                    } else if (tabType == 2) {
                        //独立tab
                        type = "information_flow_single";
                    } else {
                        type = "information_flow";
                    }
                }
                trackParams = new BubbleTrackParams(getHostActivity(), category, type, extraParams);
            }
        } catch (Throwable e) {
            LG.d(TAG, "news log error: category");
        }
    }

    public void removeInterstitialTimer() {
        InsertTimerManager.getInstance().removeTimer(interstitialSession);
    }

    /**
     * Views must be looked up before they are styled, and viewCreated is set only at the end so
     * loadIfVisible and initData treat the page as ready only after every listener is wired.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view) {
        // The floating luck view is added only on standalone pages that don't disable it.
        if (!newsParams.mDisableLuckView && tabType == 2) {
            addFloatView(LuckInfo.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_ONE_TAB));
        }
        containerView = findView(R.id.ttdp_news_one_tab_root);
        recyclerView = findView(R.id.ttdp_news_rv);
        refreshLayout = findView(R.id.ttdp_news_refresh);
        if (newsParams.mInterceptEvent) {
            refreshLayout.setNeedRequestDisallowIntercept(true);
        }
        errorView = findView(R.id.ttdp_news_error_view);
        loadingView = findView(R.id.ttdp_news_loading_view);
        tipContainer = findView(R.id.ttdp_tip_container);
        tipButton = findView(R.id.ttdp_tip_button);
        // Extra-large list font picks the larger tip size; the same size is also applied to the
        // loading view.
        float textSize = DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL ? tipButton.getContext().getResources().getDimension(R.dimen.ttdp_dimen_tip_text_size_xl) :
                tipButton.getContext().getResources().getDimension(R.dimen.ttdp_dimen_tip_text_size);
        tipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        loadingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (newsParams.mRoundCornerStyle) {
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.ttdp_cl_page_bg));
            containerView.setBackgroundColor(getResources().getColor(R.color.ttdp_cl_page_bg));
        }
        Drawable buttonDrawable = tipButton.getBackground();
        if (buttonDrawable instanceof GradientDrawable) {
            buttonBackground = (GradientDrawable) buttonDrawable;
        }

        // Pull-to-refresh and its header view exist only with mShowRefreshAnim; without it
        // setTipVisible also keeps the tip hidden.
        if (newsParams != null && newsParams.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.oOO0000O_2() {
                @Override
                public void a() {
                    ((NewsPresenter2) presenter).loadData(category, tabType);
                }
            });
            headerView = new NewsHeaderView(getContext());
            refreshLayout.setRefreshView(headerView);
        }
        if (newsParams.mRoundCornerStyle) {
            tipContainer.setBackgroundColor(getResources().getColor(R.color.ttdp_cl_page_bg));
            // The refresh layout's params are cast to LinearLayout.LayoutParams to add a 10 dp top
            // margin in the round style.
            ViewGroup.LayoutParams lp = refreshLayout.getLayoutParams();
            if (lp != null) {
                ((LinearLayout.LayoutParams) lp).topMargin = ScreenUtils2.dpToPx(10);
            }
            if (headerView != null) {
                headerView.setBgColor(R.color.ttdp_cl_page_bg);
            }
            recyclerView.setBackgroundColor(getResources().getColor(R.color.ttdp_cl_page_bg));
        } else {
            recyclerView.setBackgroundColor(getResources().getColor(R.color.ttdp_cl_recycler_bg));
        }
        // Inflated without attaching, because the refresh layout adds it itself through
        // setLoadView.
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_detail_load_more_view, refreshLayout, false);
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            TextView tv_moreText = loadMoreView.findViewById(R.id.tv_load_more);
            tv_moreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv_moreText.getContext().getResources().getDimension(R.dimen.ttdp_dimen_load_more_text_size));
        }
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.oO00o_2() {
            @Override
            public void a() {
                ((NewsPresenter2) presenter).loadMore(category, tabType);
            }
        });
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new ArticleDetailAdapter(getContext(), itemListener, adSession, newsParams, category);
        // Any inserted or removed range pauses exposure tracking so row positions shifting
        // mid-count aren't measured.
        adapter.setDataChangeListener(new EpisodeAdapter.DataChangeListener() {
            @Override
            public void onItemRangeInserted(int position, int count) {
                pauseExposure();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                pauseExposure();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        final DividerDecoration decoration;
        // The default style draws dividers inset 16 dp on both sides; the round style uses 8 dp
        // gaps with no top or bottom divider.
        if (!newsParams.mRoundCornerStyle) {
            decoration = new DividerDecoration(RecyclerView.VERTICAL);
            decoration.setPaddingStart(ScreenUtils2.dpToPx(16));
            decoration.setPaddingEnd(ScreenUtils2.dpToPx(16));
            decoration.setColor(getResources().getColor(R.color.ttdp_divider_color));
        } else {
            decoration = new DividerDecoration(RecyclerView.VERTICAL, ScreenUtils2.dpToPx(8), 0);
            decoration.setTopVisible(false);
            decoration.setBottomVisible(false);
        }

        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // An item needs 1000 ms on screen before the tracker reports it.
        exposureTracker.setDelay(1000);
        exposureTracker.attach(recyclerView, new AutoScrollHelper.ScrollConfig() {
            @Override
            public void onItemVisible(@Nullable Object data, int position) {
                // Ad video cards resume when they scroll into view and release their element when
                // hidden; the position indexes adapter.getItems().
                if (data instanceof FeedItem && ((FeedItem) data).isAd()) {
                    ItemViewHolder holder = adapter.getItems().get(position);
                    if (holder instanceof NewsVideoCardView) {
                        ((NewsVideoCardView) holder).resumeCardElement();
                    }
                }
            }

            @Override
            public void onItemProgress(@Nullable FeedItem item, long exposureProgress, long readProgress) {
                // Only non-ad items are logged here, while itemListener.onItemProgress logs
                // whatever the adapter passes it.
                if (item != null && !item.isAd() && categoryLogger != null) {
                    categoryLogger.logCategoryShow(item, exposureProgress, readProgress, newsParams == null ? "" : newsParams.mScene,
                            hasBanners(), newsParams.mBannerFromGroupId);
                }
            }

            @Override
            public void onItemHidden(@Nullable Object data, int position) {
                if (data instanceof FeedItem && ((FeedItem) data).isAd()) {
                    ItemViewHolder holder = adapter.getItems().get(position);
                    if (holder instanceof NewsVideoCardView) {
                        ((NewsVideoCardView) holder).releaseCardElement();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public void onBottomScrolled() {
                // Reaching the bottom asks the presenter for the next page; getPreloadOffset
                // returns 3 to the base listener.
                super.onBottomScrolled();
                ((NewsPresenter2) presenter).loadMore(category, tabType);
            }

            @Override
            public void onScrollIdle() {
                super.onScrollIdle();
                if (trackParams != null) {
                    trackParams.onScrollIdle(newsParams.mScene);
                }
            }

            @Override
            public void onTopScrolled() {
                super.onTopScrolled();
                if (newsParams != null && newsParams.mListener != null) {
                    newsParams.mListener.onDPNewsScrollTop(null);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change and every scroll delta is forwarded to the host
                // listener as a map keyed "scroll_state", "category_name" and, for scrolls, "dx"
                // and "dy".
                if (newsParams.mListener != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("scroll_state", newState);
                    data.put("category_name", category);
                    newsParams.mListener.onDPNewsOtherE(data);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (newsParams.mListener != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("scroll_state", recyclerView.getScrollState());
                    data.put("category_name", category);
                    data.put("dx", dx);
                    data.put("dy", dy);
                    newsParams.mListener.onDPNewsOtherE(data);
                }
            }

            @Override
            public int getPreloadOffset() {
                return 3;
            }
        });

        adapter.setEpisodeListener(new EpisodeAdapter.EpisodeAdapterListener() {
            @Override
            public boolean onItemLongClick(View view, Object data, ArticleViewHolder holder, int position) {
                LG.d(TAG, "onItemLongClick position = " + position);
                return false;
            }

            @Override
            public void onItemClick(View view, Object data, ArticleViewHolder holder, int position) {
                LG.d(TAG, "onItemClick position = " + position);
            }
        });
        // Keeps the empty or error tip in sync with adapter changes until release unregisters it.
        adapter.registerAdapterDataObserver(adapterObserver);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads and hides the error view only with a network and a presenter;
                // offline it shows the network tip for 1.5 s instead.
                if (NetworkUtils.isActive(getContext())) {
                    if (presenter != null) {
                        ((NewsPresenter2) presenter).loadData(category, tabType);
                        errorView.setVisibility(View.GONE);
                    }
                } else {
                    showNetworkErrorTip();
                    hideTipDelayed();
                }
            }
        });

        viewCreated = true;
    }

    /**
     * Runs only with a host listener and DeviceConfig enabled; each non-hidden FeedItem becomes a
     * map of group_id, source, title and category_name, the host filter runs on a background
     * thread, and any group ids it returns are removed on the main thread. For example, 10 items
     * with 2 hidden send 8 maps, and a returned [42] removes the row with group id 42.
     */
    public final void logItemsShow(final List items) {
        if (newsParams.mListener == null) return;
        if (!DeviceConfig.getInstance().isEnabled()) return;
        final List<Map<String, Object>> dispatch = new ArrayList<>();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof FeedItem && !((FeedItem) object).isHidden()) {
                FeedItem feedItem = (FeedItem) object;
                Map<String, Object> map = new HashMap<>();
                map.put("group_id", feedItem.getGroupId());
                map.put("source", feedItem.getSource());
                map.put("title", feedItem.getTitle());
                map.put("category_name", category);
                dispatch.add(map);
            }
        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                List removes = newsParams.mListener.onDPNewsFilter(dispatch);
                if (removes != null && !removes.isEmpty()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeItemsByIds(removes);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Releases every ad held under this page's params hash.
        super.destroy();
        if (newsParams != null) {
            AdManager.getInstance().releaseSession(newsParams.hashCode());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments mean tab mode with a category and index; without them the page is standalone.
        if (getArguments() != null) {
            category = getArguments().getString("key_category");
            tabIndex = getArguments().getInt("key_tabs_index", 0);
            tabType = 1;
        } else {
            category = newsParams == null ? "__all__" : newsParams.mChannelCategory;
            tabType = 2;
        }
        //初始化资讯列表顶部banner
        initBanners();
        //初始化自动上报参数
        initCategoryLogger();
        //广告初始化
        initAds();

        //加载本地缓存数据
        if (tabIndex == 0) {
            loadCachedNews();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered here so card events reach the adapter; release unregisters it.
        AdDrawRegistry.getInstance().register(dataCallback);
        if (presenter != null) {
            ((NewsPresenter2) presenter).bindParams(newsParams, category, categoryLogger, tabType == 2, extraParams, tabIndex);
            ((NewsPresenter2) presenter).setAdSession(adSession);
        }
        //首个tab先展示本地缓存数据
        if (tabIndex == 0) {
            // Cached items are shown on tab 0 only when the cache produced at least one item.
            if (cachedItems != null && !cachedItems.isEmpty()) {
                adapter.clearLoading();
                adapter.setItems(attachBanner(cachedItems));
            }
        }
        // Both visibility and a created view are needed before the first network load here.
        if (visible && viewCreated) {
            if (presenter != null) {
                ((NewsPresenter2) presenter).loadData(category, tabType);
            }
        }
    }

    public final void initExtraParams() {
        extraParams = new HashMap<>();
        // Marks whether the widget runs outside or inside the host page.
        extraParams.put("end_type", newsParams.mIsOutside ? "outside" : "inside");
    }

    public void setCallback(AvailabilityCallback callback) {
        this.callback = callback;
    }

    @Override
    public ProxyDelegate createPresenter() {
        return newPresenter();
    }

    /**
     * Walks every row, so duplicates of a group id are all updated; the percentage is stored on
     * the item and also pushed to ProgressItemHolder rows.
     */
    public final void updateItemProgress(long groupId, int progress) {
        if (adapter == null) return;
        for (ItemViewHolder holder : adapter.getItems()) {
            if (holder.getItem() instanceof FeedItem) {
                FeedItem feedItem = (FeedItem) holder.getItem();
                if (feedItem.getGroupId() == groupId) {
                    feedItem.setProgressPercent(progress);
                    if (holder instanceof ProgressItemHolder) {
                        ((ProgressItemHolder) holder).setProgress(progress);
                    }
                }
            }
        }
    }

    /**
     * Receives whatever category, logger and ad session are set at creation time; initData binds
     * them again later.
     */
    public NewsPresenter2 newPresenter() {
        NewsPresenter2 presenter = new NewsPresenter2();
        presenter.bindParams(newsParams, category, categoryLogger, tabType == 2, extraParams, tabIndex);
        presenter.setAdSession(adSession);
        return presenter;
    }

    /**
     * Ends both the pull-refresh and the load-more spinners.
     */
    public final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    public final void setTipVisible(boolean visible) {
        // With the refresh animation off the tip is always hidden, whatever was asked.
        if ((newsParams != null && !newsParams.mShowRefreshAnim)) {
            tipContainer.setVisibility(View.GONE);
            return;
        }
        tipContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * For "__all__" only, wraps up to 6 BaseNativeData entries; others are skipped and don't
     * count, so 8 entries with 1 other type still give 6 wrappers.
     */
    public void initBanners() {
        if ("__all__".equals(category)) {
            List<IDPNativeData> banners = newsParams.mBannerDatas;
            if (banners != null && banners.size() > 0) {
                this.banners = new ArrayList<>();
                for (IDPNativeData data : banners) {
                    if (this.banners.size() >= 6) {
                        break;
                    }
                    if (data instanceof BaseNativeData) {
                        this.banners.add(new NativeDataWrapper((BaseNativeData) data));
                    }
                }
            }
        }
    }

    /**
     * For each group id only the first matching FeedItem is removed, then the inner loop stops;
     * each removal is logged with the scene.
     */
    public final void removeItemsByIds(@NonNull final List<Long> removes) {
        List<Object> items = adapter.getRawItems();
        for (Long groupId : removes) {
            for (Object raw : items) {
                if (raw instanceof FeedItem) {
                    FeedItem item = (FeedItem) raw;
                    if (item.getGroupId() == groupId) {
                        adapter.removeItem(raw);
                        categoryLogger.logFeedLoad(item.getGroupId(), newsParams.mScene);
                        break;
                    }
                }
            }
        }
    }

    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshEmptyState();
        }
    };

    /**
     * Does nothing once the host activity is gone; an empty list with a network shows the empty
     * text, otherwise the reload text.
     */
    public final void refreshEmptyState() {
        if (adapter == null || getHostActivity() == null || getHostActivity().isFinishing())
            return;
        if (adapter.getItemCount() == 0 && NetworkUtils.isActive(getContext())) {
            errorView.setTipText(getResources().getString(R.string.ttdp_empty_tip));
            errorView.oooooo0O(true);
        } else {
            errorView.setTipText(getResources().getString(R.string.ttdp_reload_tip));
            errorView.oooooo0O(false);
        }
    }


    //如果当前页面可见，请求数据
    public final void loadIfVisible() {
        // Loads at most once per view lifetime while visible; prefetch follows the same tag rule
        // as initAds.
        if (presenter != null && !requested && visible) {
            if (!AnalyticsHub.isAllTagSelected(category)) {
                AdManager.getInstance().prefetch(adSession, 0);
            }
            // Before the view exists the network check is skipped; offline with a view, the error
            // view shows only over an empty list and requested stays false so the next call tries
            // again.
            if (NetworkUtils.isActive(getContext()) || !viewCreated) {
                errorView.setVisibility(View.GONE);
                ((NewsPresenter2) presenter).loadData(category, tabType);
                requested = true;
            } else {
                if (adapter.getItemCount() == 0) {
                    errorView.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }
        }
    }

    public final void showListCount(List items) {
        // A null list is treated as a network failure.
        if (items == null) {
            showNetworkErrorTip();
            return;
        }

        if (items.isEmpty()) {
            showEmptyTip();
        }
        // Font mode 1 picks the compact string; the count is items.size(), so 12 new items give
        // that string formatted with 12.
        tipButton.setText(
                String.format(getResources().getString(DeviceConfig.getInstance().getFontMode() == 1 ?
                                R.string.ttdp_news_count_text_compact :
                                R.string.ttdp_news_count_text_default),
                        items.size()
                ));
        // Extra-large font lets the button wrap its text instead of the fixed count tip size.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            tipButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            tipButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_count_tip_width), (int) getResources().getDimension(R.dimen.ttdp_tip_height)));
        }
        tipButton.setTextColor(Color.parseColor(DeviceConfig.getInstance().getTextColor()));
        if (buttonBackground != null) {
            buttonBackground.setColor(Color.parseColor(DeviceConfig.getInstance().getBgColor()));
        }
        setTipVisible(true);
    }

    @Override
    public void onDataLoaded(boolean success, List items) {
        if (success) {
            if (newsParams != null && newsParams.mListener != null) {
                try {
                    newsParams.mListener.onDPRefreshFinish();
                    LG.d(TAG, "onDPRefreshFinish");
                } catch (Throwable e) {
                    LG.e(TAG, "error occurred: IDPNewsListener.onDPRefreshFinish()", e);
                }
            }
            if (items == null) {
                if (!NetworkUtils.isActive(getContext())) {
                    showNetworkErrorTip();
                } else {
                    showEmptyTip();
                }
            } else {
                if (items.isEmpty()) {
                    showEmptyTip();
                } else {
                    showListCount(items);
                }
            }
        } else {
            if (!NetworkUtils.isActive(getContext())) {
                showNetworkErrorTip();
            }
        }
        // Spinners, tip and loading view are always cleaned up, even when nothing new arrived.
        stopRefreshing();
        hideTipDelayed();
        hideLoading();
        // An empty or null result leaves the current list untouched.
        if (items == null || items.isEmpty()) return;
        logItemsShow(items);
        // The loading row is cleared only after a success when rows already exist.
        if (success && adapter.getItemCount() > 0) {
            adapter.clearLoading();
        }
        adapter.setItems(attachBanner(items));
    }

    public final void pauseExposure() {
        exposureTracker.pause();
    }

    /**
     * Same layout rules as the count tip but with the empty-result text and width.
     */
    public final void showEmptyTip() {
        tipButton.setText(getResources().getString(R.string.ttdp_empty_result_tip));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            tipButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            tipButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_empty_tip_width), (int) getResources().getDimension(R.dimen.ttdp_tip_height)));
        }
        tipButton.setTextColor(Color.parseColor(DeviceConfig.getInstance().getTextColor()));
        if (buttonBackground != null) {
            buttonBackground.setColor(Color.parseColor(DeviceConfig.getInstance().getBgColor()));
        }
        setTipVisible(true);
    }

    public final boolean hasBanners() {
        return banners != null && !banners.isEmpty();
    }

    /**
     * Prepends a header only to the first page of "__all__", detected by an empty adapter, and
     * mutates the list passed in.
     */
    public final List attachBanner(List items) {
        //非首页
        if (adapter.getItemCount() > 0) {
            return items;
        }

        if (!"__all__".equals(category)) {
            return items;
        }

        // Banners win; without them a host view from onDPStickView is inserted when sticking is
        // enabled and the host returns one.
        if (hasBanners()) {
            if (bannerHeader == null) {
                bannerHeader = new BannerDataHolder(new ArrayList<>(banners));
            }
            items.add(0, bannerHeader);
        } else {
            //没有banner时，展示宿主提供的视图
            if (DeviceConfig.getInstance().isStickEnabled() && newsParams.mListener != null) {
                View v = newsParams.mListener.onDPStickView(getHostActivity(), recyclerView);
                if (v != null) {
                    items.add(0, new BannerItem(v));
                }
            }
        }
        return items;
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public final void hideTipDelayed() {
        // Hides the tip 1500 ms later; release removes the pending post.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTipVisible(false);
            }
        }, 1500);
    }

    /**
     * Uses the disabled text and background colours and the network tip width.
     */
    public final void showNetworkErrorTip() {
        tipButton.setText(getResources().getString(R.string.ttdp_network_error));
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            tipButton.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            tipButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_network_tip_width), (int) getResources().getDimension(R.dimen.ttdp_tip_height)));
        }
        tipButton.setTextColor(Color.parseColor(DeviceConfig.getInstance().getDisabledTextColor()));
        if (buttonBackground != null) {
            buttonBackground.setColor(Color.parseColor(DeviceConfig.getInstance().getDisabledBgColor()));
        }
        setTipVisible(true);
    }

    public final void loadCachedNews() {
        // The cache is stored encrypted under the category key and decrypted with a salt kept in
        // the same preferences.
        String resultStr = HashUtils.decrypt(DpPrefs.newsCachePrefs().getString(category),
                DpPrefs.newsCachePrefs().getString("key_salt"));
        JSONArray dataArr = JSON.buildArr(resultStr);
        if (dataArr == null || dataArr.length() <= 0) {
            LG.d(TAG, "parse json is null");
        }
        try {
            // Entries that aren't JSON objects are skipped; an exception ends the loop with a log,
            // keeping items parsed so far.
            for (int i = 0; i < dataArr.length(); i++) {
                JSONObject articleObj = dataArr.optJSONObject(i);
                if (articleObj != null) {
                    cachedItems.add(api.mix.request.ActivityTracker.parseFeedItem(articleObj));
                }
            }
        } catch (Exception e) {
            LG.d(TAG, "params news cache data error: ", e);
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.ttdp_frag_tab_detail;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void refresh() {
        //刷新数据
        if (getHostActivity() == null || getHostActivity().isFinishing()) return;
        ((NewsPresenter2) presenter).loadData(category, tabType);
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
        // Visibility must be set before loadIfVisible, which returns early while it is false.
        visible = true;
        loadIfVisible();
        if (trackParams != null) {
            trackParams.start(newsParams.mScene);
        }
        //字体模式变化后重新加载
        if (lastFontMode != DeviceConfig.getInstance().getFontMode()) {
            if (presenter != null) {
                ((NewsPresenter2) presenter).loadData(category, tabType);
            }
            lastFontMode = DeviceConfig.getInstance().getFontMode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
        if (trackParams != null) {
            trackParams.stop();
        }
        // Recorded on pause so a font change made while away is detected by the next onResume.
        lastFontMode = DeviceConfig.getInstance().getFontMode();
        if (category != null) {
            if (resumeTime > 0) {
                // Stay time is elapsed real time since resume; resumed at 10,000 ms and paused at
                // 25,000 ms reports 15,000 ms. Banner flag and source group id are sent only for
                // "__all__".
                long stay = SystemClock.elapsedRealtime() - resumeTime;
                ExposureTracker.reportStay(category, newsParams.mScene, stay, extraParams, firstLoad,
                        isAllCategory(category) && hasBanners(),
                        isAllCategory(category) ? newsParams.mBannerFromGroupId : 0);
                resumeTime = -1;
                firstLoad = false;
            }
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        pauseExposure();
        if (tabType == 2 && newsParams != null) {
            // On standalone pages the interstitial timer for this params hash is marked hidden,
            // and onFragmentShow clears it.
            InsertTimerManager.getInstance().setHidden(newsParams.hashCode(), true);
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        exposureTracker.resume();
        if (tabType == 2 && newsParams != null) {
            InsertTimerManager.getInstance().setHidden(newsParams.hashCode(), false);
        }
    }

    @Override
    public void release() {
        super.release();
        AdDrawRegistry.getInstance().unregister(dataCallback);
        // Resetting the flags lets the next created view load again through loadIfVisible and
        // initData.
        requested = false;
        viewCreated = false;
        handler.removeCallbacksAndMessages(null);
        if (trackParams != null) {
            trackParams.stop();
        }
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        if (tabType == 2) {
            removeInterstitialTimer();
        }
    }
}
