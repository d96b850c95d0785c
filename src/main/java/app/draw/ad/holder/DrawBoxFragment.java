/*
 * Hosts a paged short-video box with up to two child pages, a main channel with tab id "0" and a
 * follow channel with tab id "1", in a ViewPager driven by a sliding tab strip inside the title
 * bar, plus a timed banner ad shown in a top or bottom container. onCreate registers a bus
 * listener and starts the banner request. onViewCreated binds the views and then builds the page
 * holders, the adapter and the tabs in that order before trying to show the banner. Lifecycle and
 * refresh calls are forwarded to the page under the pager, while entry data (awake, share, push,
 * sync) switches to the "0" page and hands the data over, or is parked in pending fields until the
 * adapter exists. pageHolders and the adapter's tab list are built from the same predicates, so
 * one index addresses both.
 */
package app.draw.ad.holder;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.fragment.proxy.BaseFragmentView;
import app.feed.refresh.RefreshListener;
import sdk.core.main.host.view.base.ui.tab.DrawPagerAdapter;
import sdk.core.main.host.view.base.ui.tab.DrawTab;
import sdk.core.main.host.view.base.ui.tab.DrawTabView;
import app.feed.item.FeedItem;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import sdk.core.main.host.feature.banner.NativeBannerAd;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import sdk.core.main.host.feature.bus.DrawEventListener;
import sdk.core.main.host.feature.bus.DrawRegistry;
import sdk.core.main.host.feature.event.DrawEventAdCome;
import sdk.core.main.host.feature.event.DrawEventRedPoint;
import sdk.core.main.host.feature.event.DrawEventScrollTop;
import sdk.core.main.host.feature.event.DrawEventSlideable;
import sdk.core.main.host.feature.event.DrawEventTabChange;
import sdk.core.main.host.feature.event.DrawEventVideoOver;
import sdk.core.main.host.feature.util.AdLoaderApi;
import sdk.core.main.host.feature.util.DrawUtils;
import sdk.core.main.host.feature.live.LiveService;
import sdk.core.main.host.feature.config.AdSettings;
import sdk.core.main.host.feature.report.AdParams;
import app.tnc.util.TaskScheduler;
import sdk.core.main.host.utils.SpUtils;
import sdk.core.main.host.utils.DrawScreenUtils;
import sdk.core.main.host.utils.UiUtils;
import app.res.ids.AppResources;
import app.logging2.AppLogger;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.ILiveListener;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.host.core.view.DPDrawTitleBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawTitleRefresh;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.host.core.view.tab.NewsViewPager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class DrawBoxFragment extends BaseFragmentView {
    private static final String TAG = "DPDrawBoxFragment";

    public View rootView;
    public DPDrawTitleBar titleBar;
    public DPDrawTitleRefresh refreshView;
    public NewsViewPager viewPager;
    public FrameLayout topBannerContainer;
    public FrameLayout bottomBannerContainer;

    public DrawPagerAdapter pagerAdapter;
    /**
     * Copied from the channel config; 0 is the default scene, the one scene where initBannerAd
     * builds a request and the live button can appear, while 100, 2, 16, 19 and 20 count as
     * single-channel scenes.
     */
    public int drawScene = 0;
    public String sceneCode;
    public FeedType channelConfig; // 频道配置
    /**
     * Entry label handed to child pages through titleCallback.getEnterFrom(): "click" after a tab
     * tap, "slide" after a swipe-driven selection, and back to "others" on onFragmentReset.
     */
    public String channelTitle = "others";
    public DPWidgetDrawParams drawParams; // 组件设置

    /**
     * Index into pageHolders of the last page reported by onPageSelected; starts at 0 and is
     * compared against a target index to skip redundant setCurrentItem calls.
     */
    public int currentPosition; // 当前页面位置(viewPager)

    /**
     * True while the pager's scroll state is non-idle; onPageSelected consumes it to tell a swipe
     * from a programmatic or tapped selection.
     */
    public boolean isScrolling = false;
    public Logger titleController = new Logger();

    /**
     * Filled by initPageHolders in the same order as buildTabList creates tabs, so an adapter
     * index from indexOf maps straight to a holder here and pageListener can return holders by
     * position.
     */
    public final List<BaseFragmentView> pageHolders = new ArrayList<>();

    /**
     * A value of -1 means nothing is pending; applyPendingData only replays ids greater than 0, so
     * 0 or a negative id is never delivered from here.
     */
    public long pendingAwakeShareData = -1;
    public long pendingPushData = -1;
    /**
     * Non-null content is held here when setAwakeData arrives before the adapter exists;
     * applyPendingData clears it once it reaches a holder.
     */
    public String pendingAwakeData;

    /**
     * Sync request parked by setSyncData when no "0" holder can be selected yet; applyPendingData
     * retries it when the text is non-empty.
     */
    public String pendingSyncData = null;
    public int pendingSyncType = 1;
    public IDPWidgetFactory.IEnterListener pendingEnterListener = null;

    // 相关广告 start
    public FrameLayout activeBannerContainer; // 当前展示的广告容器（底部或顶部）
    public final DeviceConfig bannerConfig = DeviceConfig.getInstance();
    /**
     * Built by initBannerAd; while it stays null, loadBannerAd returns at once, and its code id is
     * the filter for DrawEventAdCome.
     */
    public AdDrawSession bannerAdHolder; // 横幅广告的请求参数
    /**
     * Non-null means an ad has been taken from the manager; loadBannerAd will not fetch another
     * until a dislike or destroy releases it and sets it back to null.
     */
    public NativeBannerAd bannerAd;  // 横幅广告实例
    /**
     * Main-looper handler for the post-dislike reload; destroy removes all of its callbacks so a
     * queued reload cannot run afterwards.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared singleton timer, so reset() in destroy and onFragmentAttach also drops any banner
     * delay or loop task scheduled by this fragment.
     */
    public final TaskScheduler bannerTimer = TaskScheduler.getInstance(); // 计时器单例
    /**
     * The first successful loadBannerAd waits bannerAwake seconds before showing; later loads show
     * at once. onFragmentAttach sets it back to true.
     */
    public boolean firstBannerLoad = true; // 是否是第一次加载广告

    /**
     * Set by onFragmentHide and cleared by onFragmentShow; while true, showBannerAd reschedules
     * itself instead of attaching the ad view.
     */
    public boolean isInvisible = false;
    // 相关广告 end

    // 直播 start
    public boolean showLiveButton = false;
    /**
     * Receives the live-service init result; on success it calls updateLiveButton, which reads
     * showLiveButton at that moment, so a flag cleared after registration hides the button
     * instead.
     */
    public ILiveListener liveListener = new ILiveListener() {
        @Override
        public void onLiveInitResult(boolean b) {
            if (b) {
                updateLiveButton();
            }
        }
    };
    // 直播 end

    public void setChannelConfig(@NonNull FeedType feedType) {
        // The scene and scene name copied here are read later by initBannerAd (called from
        // onCreate) and by initPageHolders, so values set after those run do not reach the banner
        // request or the pages already built.
        channelConfig = feedType;
        drawScene = channelConfig.scene;
        sceneCode = channelConfig.sceneName;
        int chtype = channelConfig.channelType;
    }

    /**
     * onCreate and onViewCreated dereference drawParams without a null check (role, channel type
     * and hide flags), so it must be set before either runs.
     */
    public void setDrawParams(@NonNull DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
    }

    @Override
    public void onViewCreated(View view) {
        // Top padding for the status bar is applied only when a channel config was set.
        rootView = findById(AppResources.ViewIds.rootLayout);
        // 为状态栏留出顶部间距
        if (channelConfig != null) {
            int statusHeight = DrawScreenUtils.getStatusBarHeight(getHostActivity());
            rootView.setPadding(0, statusHeight, 0, 0);
        }
        titleBar = (DPDrawTitleBar) findById(AppResources.ViewIds.titleBar);
        refreshView = (DPDrawTitleRefresh) findById(AppResources.ViewIds.titleRefresh);
        viewPager = (NewsViewPager) findById(AppResources.ViewIds.viewPager);
        topBannerContainer = (FrameLayout) findById(AppResources.ViewIds.topBanner);
        bottomBannerContainer = (FrameLayout) findById(AppResources.ViewIds.bottomBanner);

        // Binds the refresh controller to the title views before any child page can ask for it
        // through titleCallback.getRefreshListener().
        titleController.bind(titleBar, refreshView);

        // Order matters: the holders must exist before initPager creates the adapter, whose
        // pageListener reads pageHolders by position, and initTabs needs the pager to have its
        // adapter before setViewPager. The banner attempt comes last; if no ad is ready yet it
        // returns and a later DrawEventAdCome retries it.
        initTitleBar();
        initPageHolders();
        initPager();
        initTabs();
        loadBannerAd();

        // 隐藏顶部 topbar 情况
        if (drawParams.mRole != DPRole.NONE) {
            // Any role other than NONE hides the whole title bar, and the USER role also hides the
            // refresh view.
            titleBar.setVisibility(View.GONE);
            if (drawParams.mRole == DPRole.USER) {
                refreshView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dispatchUserVisible(boolean b) {
        super.dispatchUserVisible(b);
        BaseFragmentView currHolder = getCurrentHolder();
        if (currHolder != null) {
            currHolder.dispatchUserVisible(b);
        }
    }

    @Override
    public void dispatchHiddenChanged(boolean b) {
        super.dispatchHiddenChanged(b);
        BaseFragmentView currHolder = getCurrentHolder();
        if (currHolder != null) {
            currHolder.dispatchHiddenChanged(b);
        }
    }

    @Override
    public void backRefresh() {
        super.backRefresh();
        BaseFragmentView currHolder = getCurrentHolder();
        if (currHolder != null) {
            currHolder.backRefresh();
        }
    }

    @Override
    public boolean canBackPress() {
        BaseFragmentView curHolder = getCurrentHolder();
        if (curHolder != null) {
            return curHolder.canBackPress();
        }

        return super.canBackPress();
    }

    @Override
    public void destroy() {
        super.destroy();
        DrawRegistry.getInstance().unregister(eventListener);
        bannerTimer.reset();
        mainHandler.removeCallbacksAndMessages(null);
        showLiveButton = false;
        if (bannerAd != null) {
            bannerAd.release();
            bannerAd = null;
        }
        BaseFragmentView currHolder = getCurrentHolder();
        if (currHolder != null) {
            currHolder.destroy();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DrawRegistry.getInstance().register(eventListener); // 接受总线
        initBannerAd();
    }

    public final void initTitleBar() {
        // Close click: a host close listener takes priority over finishing the host activity, and
        // onDPClose is reported either way. Each host callback is wrapped in its own try so an
        // exception in one is logged and does not skip the other.
        titleBar.oOooOooO(drawParams);
        titleBar.oo000ooO(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawParams != null && drawParams.mCloseListener != null) {
                    try {
                        drawParams.mCloseListener.onClick(v);
                    } catch (Throwable e) {
                        LG.e(TAG, "error occurred: IDPDrawListener.mCloseListener.onClick()", e);
                    }
                } else if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
                if (drawParams != null && drawParams.mListener != null) {
                    try {
                        drawParams.mListener.onDPClose();
                    } catch (Throwable e) {
                        LG.e(TAG, "error occurred: IDPDrawListener.onDPClose()", e);
                    }
                }
            }
        });
        updateTitleButtons();
    }

    /**
     * Contract each child page receives: access to the shared title bar and refresh listener, a
     * hook for when a refresh finishes, and the entry label, which defaults to "others".
     */
    public abstract static class TitleCallback {
        public abstract DPDrawTitleBar getTitleBar();

        public abstract RefreshListener getRefreshListener();

        public abstract void onRefreshFinished();

        public String getEnterFrom() {
            return "others";
        }
    }

    @Override
    public void applyPendingData() {
        if (pendingAwakeShareData > 0) {
            int index = pagerAdapter.indexOf("0");
            if (index >= 0 && index < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(index);
                if (holder != null) {
                    if (index != currentPosition) {
                        viewPager.setCurrentItem(index, false);
                    }
                    holder.setAwakeShareData(pendingAwakeShareData);
                }
            }
        }
        if (pendingPushData > 0) {
            int index = pagerAdapter.indexOf("0");
            if (index >= 0 && index < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(index);
                if (holder != null) {
                    if (index != currentPosition) {
                        viewPager.setCurrentItem(index, false);
                    }
                    holder.setPushData(pendingPushData);
                    pendingPushData = -1;
                }
            }
        }
        if (pendingAwakeData != null) {
            int index = pagerAdapter.indexOf("0");
            if (index >= 0 && index < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(index);
                if (holder != null) {
                    if (index != currentPosition) {
                        viewPager.setCurrentItem(index, false);
                    }
                    holder.setAwakeData(pendingAwakeData);
                    pendingAwakeData = null;
                }
            }
        }
        if (!TextUtils.isEmpty(pendingSyncData)) {
            setSyncData(pendingSyncData, pendingSyncType, pendingEnterListener);
        }
    }

    /**
     * Works only when the current page is a DrawBoxChildFragment and reads that page's current
     * item. Example: reward switch 1 plus a video item with non-empty extra info shows the reward
     * action; a non-video item, or switch 0, hides it.
     */
    public final void updateTitleButtons() {
        BaseFragmentView currHolder = getCurrentHolder();
        FeedItem feedItem;
        if (currHolder instanceof DrawBoxChildFragment) {
            Object streamData = ((DrawBoxChildFragment) currHolder).getCurrentData(); // 当前视频实体
            if (streamData instanceof FeedItem) {
                feedItem = (FeedItem) streamData;
            } else {
                feedItem = null;
            }

            boolean showReward = DeviceConfig.getInstance().getRewardSwitch() == 1
                    && feedItem != null
                    && feedItem.isVideo()
                    && !DrawUtils.isEmpty(feedItem.getExtraInfo());

            if (showReward) {
                titleBar.o000000o(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseFragmentView fragment = getCurrentHolder();
                        if (fragment instanceof DrawBoxChildFragment) {
                            ((DrawBoxChildFragment) fragment).onTitleActionClick();
                        }
                    }
                });
            } else {
                titleBar.o000000o(false, null);
            }

            // All six conditions must hold: a video item, feed mode 1, live switch non-zero,
            // teenager mode off and scene 0. Any one failing leaves the flag false.
            showLiveButton = feedItem != null
                    && feedItem.isVideo()
                    && DeviceConfig.getInstance().getFeedMode() == 1
                    && DeviceConfig.getInstance().getLiveSwitch() != 0
                    && !DevInfo.getPrivacyController().isTeenagerMode()
                    && drawScene == 0;
            // The live button is hidden first and comes back only through liveListener once the
            // live service reports a successful init, so it never shows before the service is
            // ready.
            titleBar.oO00o0O0(false, null);
            // 满足条件时等待直播初始化结果再展示直播按钮
            if (showLiveButton) {
                LiveService liveService = ServiceManager.getInstance()
                        .getService(LiveService.class);
                liveService.addLiveListener(liveListener);
            }
        }
    }

    /**
     * Styles the channel strip and wires it to the pager. The strip is made INVISIBLE rather than
     * GONE in single-channel scenes or when channel names are hidden, so it keeps its space in the
     * layout.
     */
    public final void initTabs() {
        // 顶部频道条
        NewsPagerSlidingTab tabsBar = titleBar.getTabsSlidingView();
        // 单频道场景或隐藏频道名时，不显示频道条
        tabsBar.setVisibility(isSingleChannelScene() || isChannelNameHidden() ? View.INVISIBLE : View.VISIBLE);
        tabsBar.setTabTextColorNormal(getResources().getColor(AppResources.ColorResources.tabTextNormal));
        tabsBar.setTabTextColorSelected(getResources().getColor(AppResources.ColorResources.tabTextSelected));
        tabsBar.setRoundCornor(true);
        tabsBar.setEnableIndicatorAnim(true);
        tabsBar.setEnableScroll(false);
        tabsBar.setThreShold(2);
        tabsBar.setBottomDividerColor(getResources().getColor(AppResources.ColorResources.tabDivider));
        tabsBar.setTabContainerGravity(Gravity.CENTER);
        tabsBar.setIndicatorColor(Color.parseColor("#FFFFFF"));
        tabsBar.setIndicatorWidth(UiUtils.dp2px(20f));
        tabsBar.setViewPager(viewPager);
        tabsBar.setOnPageChangeListener(pageChangeListener);
        // A tap only records the "click" label; the page switch itself arrives through
        // pageChangeListener.
        tabsBar.setTabClickListener(new NewsPagerSlidingTab.ooOOO0o0_2() {
            @Override
            public void a(int i) {
                channelTitle = "click";
            }
        });
    }

    public final void initPager() {
        // Picks the child fragment manager of whichever fragment type hosts this view. The
        // framework getChildFragmentManager exists only from API 17, so older devices fall back to
        // the plain fragment manager.
        if (isSupportFragment()) {
            pagerAdapter = new DrawPagerAdapter(getHostActivity(), supportFragment.getChildFragmentManager(), pageListener);
        } else {
            FragmentManager manager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                manager = appFragment.getChildFragmentManager();
            } else {
                manager = appFragment.getFragmentManager();
            }
            pagerAdapter = new DrawPagerAdapter(getHostActivity(), manager, pageListener);
        }
        pagerAdapter.setOwner(this);
        viewPager.setAdapter(pagerAdapter);
        List<DrawTab> tabs = buildTabList();
        // With both tabs hidden the adapter receives no items and the pager stays empty; otherwise
        // the offscreen limit equals the tab count (at most 2), so every page stays alive.
        if (!tabs.isEmpty()) {
            viewPager.setOffscreenPageLimit(tabs.size()); // 设置预加载页面个数
            pagerAdapter.setItems(tabs);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取主频道标题
     */
    public final String getMainTabTitle() {
        // Feed mode 0 uses the host's custom category when it is non-empty and "首页" otherwise; any
        // other mode uses "推荐". The title is re-read when a DrawEventRedPoint arrives.
        String category;
        if (DeviceConfig.getInstance().getFeedMode() == 0) {
            if (drawParams != null && !TextUtils.isEmpty(drawParams.mCustomCategory)) {
                category = drawParams.mCustomCategory;
            } else {
                category = "首页";
            }
        } else {
            category = "推荐";
        }
        return category;
    }

    public final boolean isSingleChannelScene() {
        return drawScene == 100
                || drawScene == 2
                || drawScene == 16
                || drawScene == 19
                || drawScene == 20;
    }

    /**
     * Channel type 3 drops the main "0" tab and its holder.
     */
    public final boolean isMainTabHidden() {
        return drawParams.mDrawChannelType == 3;
    }

    /**
     * The follow tab is dropped in single-channel scenes, for channel type 2 and for any role
     * other than NONE.
     */
    public final boolean isFollowTabHidden() {
        return isSingleChannelScene() || drawParams.mDrawChannelType == 2 || drawParams.mRole != DPRole.NONE;
    }

    /**
     * Channel names are hidden only when the host asks for it and the channel type is not 1.
     */
    public final boolean isChannelNameHidden() {
        return drawParams.mIsHideChannelName && drawParams.mDrawChannelType != 1;
    }

    /**
     * Example: role NONE, channel type 0 and scene 0 give pageHolders [main, follow], which lines
     * up with tabs ["0","1"]; channel type 3 leaves [follow] alone at index 0 under tab "1".
     * Nothing is built when drawParams is null.
     */
    public final void initPageHolders() {
        if (drawParams == null) {
            return;
        }

        DrawBoxChildFragment holder = new DrawBoxChildFragment(); // 频道
        DrawBoxChildFragment holder2 = new DrawBoxChildFragment(); // 关注
        holder.setTitleCallback(titleCallback);
        holder2.setTitleCallback(titleCallback);

        // The follow page gets its own feed type with scene 15; a channel config's scene name
        // overrides the host's drawParams.mScene.
        FeedType feedType = FeedType.create();
        feedType.setScene(15); // 频道类型
        feedType.setExtra(channelConfig != null ? channelConfig.extra : null);
        if (drawParams != null) {
            holder.setDrawParams(drawParams); // 频道
            holder2.setDrawParams(drawParams); // 关注
            feedType.setSceneName(drawParams.mScene);
        }
        if (channelConfig != null) {
            holder.setFeedType(channelConfig);
            feedType.setSceneName(channelConfig.sceneName);
        }
        holder2.setFeedType(feedType);

        // Uses the same predicates as buildTabList so holder indexes and tab indexes stay aligned.
        if (!isMainTabHidden()) {
            pageHolders.add(holder);
        }
        if (!isFollowTabHidden()) {
            pageHolders.add(holder2);
        }
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // The page being left is told before currentPosition moves, so it still refers to the
            // previous index here.
            if (currentPosition >= 0 && currentPosition < pageHolders.size()) {
                BaseFragmentView prevHolder = pageHolders.get(currentPosition);
                if (prevHolder instanceof DrawBoxChildFragment) {
                    ((DrawBoxChildFragment) prevHolder).onPageLeave();
                }
            }
            currentPosition = i;
            updateTitleButtons();
            // A selection that follows a drag is labelled "slide"; the flag is cleared so the next
            // tap or programmatic switch is not mislabelled.
            if (isScrolling) {
                isScrolling = false;
                channelTitle = "slide";
            }
            NewsPagerSlidingTab tabBar = null;
            if (titleBar != null) {
                tabBar = titleBar.getTabsSlidingView();
            }
            NewsPagerSlidingTab.oO00o0O0_2 channelBean = pagerAdapter.getTabAt(i);
            // Selecting the follow tab while its tab view shows a red point notifies the follow
            // page, which is now the current holder.
            if (tabBar != null
                    && channelBean != null && "1".equals(channelBean.oo000ooO())) {
                // 选中关注栏目且有红点
                View childTab = tabBar.oooooo0O(i);
                if (childTab instanceof DrawTabView && ((DrawTabView) childTab).hasRedPoint()) {
                    BaseFragmentView holder = getCurrentHolder();
                    if (holder instanceof DrawBoxChildFragment) {
                        ((DrawBoxChildFragment) holder).onRedPointTabSelected();
                    }
                }
            } else if (channelBean != null && "0".equals(channelBean.oo000ooO())) {
                // 选中视频栏目
                int pos = pagerAdapter.indexOf("1");
                // Selecting the main tab marks the follow page inactive.
                if (pos >= 0 && pos < pageHolders.size()) {
                    BaseFragmentView childHolder = pageHolders.get(pos);
                    if (childHolder instanceof DrawBoxChildFragment) {
                        ((DrawBoxChildFragment) childHolder).setTabActive(false);
                    }
                }
            }
            // Every selection clears the box-level follow dot.
            updateFollowRedPoint(false); // 盒子层隐藏关注红点
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // Any non-zero state (dragging or settling) counts as scrolling.
            isScrolling = i != 0;
        }
    };

    /**
     * Shows or clears the dot on the follow tab. Showing happens at most once, guarded by the
     * persisted "dpRedPointKey" flag, while clearing is unconditional; nothing happens when the
     * follow tab is hidden or the views are not built yet.
     */
    public final void updateFollowRedPoint(boolean showDot) {
        NewsPagerSlidingTab tabBar = null;
        if (titleBar != null) {
            tabBar = titleBar.getTabsSlidingView();
        }
        if (!isFollowTabHidden() && tabBar != null && pagerAdapter != null) {
            int pos = pagerAdapter.indexOf("1"); // 获取子页面关注所在位置
            View childTab = tabBar.oooooo0O(pos);
            if (childTab instanceof DrawTabView) {
                if (showDot) {
                    if (!SpUtils.getInstance().getBoolean("dpRedPointKey",
                            false)) {
                        ((DrawTabView) childTab).setShowRedPoint(true); // 只出现一次
                        SpUtils.getInstance().putBoolean("dpRedPointKey",
                                true);
                    }
                } else {
                    ((DrawTabView) childTab).setShowRedPoint(false);
                }
            }
        }
    }

    /**
     * Bus events handled on behalf of the box; the first three are ignored once the host activity
     * is gone or finishing.
     */
    public final DrawEventListener eventListener = new DrawEventListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof DrawEventVideoOver) {
                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                    return;
                }
                updateTitleButtons();
            } else if (event instanceof DrawEventScrollTop) { // 滑到第一页
                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                    return;
                }
                if (viewPager != null) {
                    // Scroll-to-top returns to the first page with animation.
                    viewPager.setCurrentItem(0, true);
                }
            } else if (event instanceof DrawEventTabChange) {
                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                    return;
                }
                // A tab-change event lights the follow dot only while the current page is not the
                // follow tab.
                if (pagerAdapter != null) {
                    NewsPagerSlidingTab.oO00o0O0_2 channelBean = pagerAdapter.getTabAt(currentPosition);
                    if (channelBean != null
                            && !"1".equals(channelBean.oo000ooO())) {
                        updateFollowRedPoint(true);
                    }
                }
            } else if (event instanceof DrawEventRedPoint) {
                if (pagerAdapter != null) {
                    // A red-point event renames the main "0" tab using the current feed-mode
                    // title.
                    NewsPagerSlidingTab.oO00o0O0_2 channelBean = pagerAdapter.getTabById("0");
                    if (channelBean != null) {
                        channelBean.oooooo0O(getMainTabTitle());
                    }
                }
            } else if (event instanceof DrawEventSlideable) {
                boolean slideable = ((DrawEventSlideable) event).isSlideable();
                if (viewPager != null) {
                    // The event's flag is inverted here: slideable true disables pager paging and
                    // false enables it.
                    viewPager.setCanScroller(!slideable);
                }
            } else if (event instanceof DrawEventAdCome) {
                DrawEventAdCome adEvent = (DrawEventAdCome) event;
                // Only a load for this banner's code id triggers a retry; loadBannerAd does
                // nothing while an ad is already held.
                if (bannerAdHolder != null && TextUtils.equals(adEvent.getCodeId(), bannerAdHolder.getCodeId())) {
                    AppLogger.log(TAG, "BEAdCome, codeId = " + bannerAdHolder);
                    loadBannerAd();
                }
            }
        }
    };

    public final TitleCallback titleCallback = new TitleCallback() {
        @Override
        public DPDrawTitleBar getTitleBar() {
            return titleBar;
        }

        @Override
        public void onRefreshFinished() {
            if (getHostActivity() == null || getHostActivity().isFinishing()) {
                return;
            }
            if (titleBar != null) {
                titleBar.oooooo0O(false);
            }
            // After a refresh the current item may change, so the reward and live buttons are
            // evaluated again.
            updateTitleButtons();
        }

        @Override
        public RefreshListener getRefreshListener() {
            return titleController;
        }

        @Override
        public String getEnterFrom() {
            // Falls back to "others" when the label is empty.
            return TextUtils.isEmpty(channelTitle) ? super.getEnterFrom() : channelTitle;
        }
    };

    /**
     * Takes a loaded banner from the manager and decides when to show it. It returns early with no
     * request, with a role other than NONE, or while an ad is already held.
     */
    public final void loadBannerAd() {
        if (bannerAdHolder == null) {
            return;
        }
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }

        if (bannerAd != null) {
            return;
        }

        // When the manager has no ad yet, or returns another ad type, bannerAd stays null so a
        // later DrawEventAdCome can retry.
        AdLoader adLoader = AdManager.getInstance().getAd(bannerAdHolder);
        LG.i(TAG, "loadBanner ad , BannerAdKey code = " + bannerAdHolder.getCodeId() + " , Ad = " + adLoader);
        if (!(adLoader instanceof NativeBannerAd)) {
            return;
        }

        bannerAd = (NativeBannerAd) adLoader;
        int bannerAwake = bannerConfig.getBannerAwake();
        // First load: bannerAwake seconds become a delay, for example 3 -> 3000 ms before
        // showBannerAd runs. A negative value keeps the ad without showing it on this path, and
        // because bannerAd is now set, later calls return early.
        if (firstBannerLoad) {
            firstBannerLoad = false;
            if (bannerAwake >= 0) {
                LG.i(TAG, "banner delay, bannerAwake = " + bannerAwake);
                bannerTimer.schedule(bannerAwake * 1000, false, new TaskScheduler.Task() {
                    @Override
                    public void onTick() {
                        LG.i(TAG, "banner awake reached, show banner");
                        showBannerAd();
                    }
                });
            } else {
                LG.i(TAG, "Do not show banner, bannerAwake = " + bannerAwake);
            }
        } else {
            LG.i(TAG, "Do show banner, mForTheFirstTimeLoadBanner = false");
            showBannerAd();
        }
    }

    public final void showBannerAd() {
        if (bannerAd == null) {
            return;
        }
        // Seconds between banner reloads, used both for the invisible-retry loop and for the
        // reload after a dislike.
        final int loopDuration = bannerConfig.getBannerLoop(); // 两次拉取广告之间的时间间隔控制
        // While hidden the view is not attached; the method reruns after loop seconds, for example
        // 30 -> every 30000 ms until the fragment is shown again.
        if (isInvisible) {
            LG.i(TAG, "fragment invisible, add loop timer, bannerLoopDuration = " + loopDuration);
            bannerTimer.schedule(loopDuration * 1000, false, new TaskScheduler.Task() {
                @Override
                public void onTick() {
                    LG.i(TAG, "case: fragment invisible, loop timer on tick, show banner");
                    showBannerAd();
                }
            });
            return;
        }
        LG.i(TAG, "show banner, fragment visible ");
        Activity activity = getHostActivity();
        if (activity != null) {
            // A dislike releases the ad, empties and hides the active container, then reloads
            // after loop seconds. The reload is posted to mainHandler so it runs on the main
            // looper and is dropped by destroy.
            bannerAd.setDislikeCallback(activity, new NativeBannerAd.DislikeCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LG.i(TAG, "banner ad onSelected pos = " + position + " , value = " + value);

                    // 用户交互行为导致广告关闭，在时间间隔后重新加载广告
                    bannerAd.release();
                    bannerAd = null;
                    if (activeBannerContainer != null) {
                        activeBannerContainer.removeAllViews();
                        activeBannerContainer.setVisibility(View.GONE);
                    }
                    bannerTimer.schedule(loopDuration * 1000, false, new TaskScheduler.Task() {
                        @Override
                        public void onTick() {
                            LG.i(TAG, "close banner ad, timer onTick");
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    AppLogger.log(TAG, "close timer on tick, load banner ad.");
                                    loadBannerAd();
                                }
                            });
                        }
                    });

                }
            });
        }
        // Without an ad view nothing is attached and bannerAd stays set, which blocks further
        // loadBannerAd calls.
        View adView = bannerAd.getAdView();
        if (adView == null) {
            LG.i(TAG, "show banner , banner ad getAdView == null");
            return;
        }
        int bannerLocation = bannerConfig.getBannerLocation();
        int carousel = bannerConfig.getBannerCarousel();
        // Carousel seconds become milliseconds, for example 5 -> 5000.
        bannerAd.setSlideInterval(carousel * 1000); // 板块轮播时间
        // Location 1 selects the bottom container; any other value selects the top one. The choice
        // is remembered so the dislike path clears the same container.
        activeBannerContainer = bannerLocation == 1 ? bottomBannerContainer : topBannerContainer;
        LG.i(TAG, "show banner , banner ad carousel = " + carousel + ", location = " + bannerLocation + ", loop = " + loopDuration);
        activeBannerContainer.removeAllViews();
        activeBannerContainer.setVisibility(View.VISIBLE);
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        activeBannerContainer.addView(adView, params);
        // The container is sized to the screen width with a height of 0.15 times that width, for
        // example 1080 px -> 162 px, matching the ratio requested in initBannerAd.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) activeBannerContainer.getLayoutParams();
        if (containerParams != null) {
            containerParams.width = UiUtils.getScreenWidth(activeBannerContainer.getContext());
            containerParams.height = (int) (containerParams.width * 0.15f);
        }
        activeBannerContainer.setLayoutParams(containerParams);
    }

    /**
     * Builds and registers the banner request. It runs only in scene 0, for role NONE and with a
     * non-negative bannerAwake; any other case leaves bannerAdHolder null, which disables the
     * banner.
     */
    public final void initBannerAd() {
        // 仅默认场景展示横幅广告
        if (drawScene != 0) {
            return;
        }
        // 仅普通角色展示横幅广告
        if (drawParams.mRole != DPRole.NONE) {
            return;
        }
        int awake = bannerConfig.getBannerAwake();
        if (awake < 0) {
            LG.i(TAG, "initBannerAd, bannerAwake = " + awake);
            return;
        }
        String codeId = AdLoaderApi.getCategory(sceneCode);
        String bannerCodeId = AdSettings.getInstance().getBannerCodeId();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Pixel width is turned into dp for the request, for example 1080 px at density 3.0 -> 360
        // dp wide and 54 dp high.
        int widthDp = (int) (dm.widthPixels / dm.density);
        int heightDp = (int) (widthDp * 0.15f);
        LG.i(TAG, "initBannerAdData bannerCodeId = " + bannerCodeId + " ,width = " + widthDp
                + " ,height = " + heightDp);
        AdDrawSession bannerHolder = AdDrawSession.obtain(sceneCode);
        bannerHolder.setCodeId(bannerCodeId);
        bannerHolder.setExtra(channelConfig != null ? channelConfig.extra : null);
        bannerHolder.setWidth(widthDp);
        bannerHolder.setHeight(heightDp);
        bannerHolder.setOwnerHash(drawParams.hashCode());
        // The report params receive the category looked up from the scene code before the default
        // below is applied; scene 100 passes content type 2 instead of the host's value.
        bannerHolder.setReportParams(AdParams.create(
                drawParams.mRole == DPRole.NONE,
                codeId,
                drawScene == 100 ? 2 : drawParams.mDrawContentType));
        // Falls back to a default category when the lookup for the scene code is empty.
        if (TextUtils.isEmpty(codeId)) {
            // default slot id
            if (drawScene == 15) {
                codeId = "open_sdk_follow_chan";
            } else {
                codeId = "hotsoon_video_detail_draw";
            }
        }
        bannerHolder.setCategory(codeId);
        bannerAdHolder = bannerHolder;
        // Registered with the host's ad listener before the load starts; a finished load comes
        // back as DrawEventAdCome.
        AdManager.getInstance().register(8, bannerAdHolder,
                drawParams != null ? drawParams.mAdListener : null);
        AdManager.getInstance().load(bannerAdHolder, 0);
    }

    public final DrawPagerAdapter.PagerListener pageListener = new DrawPagerAdapter.PagerListener() {
        @Override
        public BaseFragmentView getFragment(boolean needAuth, int pos) {
            // The position indexes pageHolders directly, so a position outside the list throws
            // IndexOutOfBoundsException.
            return pageHolders.get(pos);
        }
    };

    /**
     * Tab ids "0" (main) and "1" (follow) are the keys that indexOf, getTabById and selectHolder
     * use throughout this class.
     */
    public final List<DrawTab> buildTabList() {
        List<DrawTab> tabs = new ArrayList<>();
        if (!isMainTabHidden()) {
            String title = getMainTabTitle();
            tabs.add(new DrawTab(new NewsPagerSlidingTab.oO00o0O0_2("0", title)));
        }
        if (!isFollowTabHidden()) {
            tabs.add(new DrawTab(new NewsPagerSlidingTab.oO00o0O0_2("1", "关注")));
        }
        return tabs;
    }

    @Override
    public void pause() {
        super.pause();
        // selectHolder also switches the pager to the main page when it is not current, so pausing
        // or resuming moves the box to page "0".
        BaseFragmentView currHolder = selectHolder("0");
        if (currHolder != null) {
            currHolder.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        BaseFragmentView currHolder = selectHolder("0");
        if (currHolder != null) {
            currHolder.resume();
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        BaseFragmentView fragment = getCurrentHolder();
        if (fragment != null) {
            fragment.scrollToTop();
        }
    }

    @Override
    public boolean setCurrentPage(int position) {
        // Page changes go to the main page, switching to it first; the base class answers only
        // when that page does not exist.
        BaseFragmentView currHolder = selectHolder("0");
        if (currHolder != null) {
            return currHolder.setCurrentPage(position);
        }

        return super.setCurrentPage(position);
    }

    @Override
    public void seekTo(int currentPosition, long duration) {
        BaseFragmentView currHolder = selectHolder("0");
        if (currHolder != null) {
            currHolder.seekTo(currentPosition, duration);
        }
    }

    /**
     * Looks up a tab id and moves the pager to it without animation when it is not current. It
     * returns null when the adapter is missing or the id has no holder.
     */
    public BaseFragmentView selectHolder(String channel) {
        if (pagerAdapter != null) {
            int pos = pagerAdapter.indexOf(channel);
            if (pos >= 0 && pos < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(pos);
                if (holder != null && pos != currentPosition) {
                    viewPager.setCurrentItem(pos, false);
                }
                return holder;
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        super.refresh();
        BaseFragmentView currHolder = getCurrentHolder();
        if (currHolder != null) {
            currHolder.refresh();
        }
    }

    @Nullable
    public final BaseFragmentView getCurrentHolder() {
        // Reads the pager's live item rather than currentPosition, so it stays correct before
        // onPageSelected has fired.
        if (viewPager != null) {
            int current = viewPager.getCurrentItem();
            if (current >= 0 && current < pageHolders.size()) {
                return pageHolders.get(current);
            }
        }
        return null;
    }

    @Override
    public Object getContentLayout() {
        return AppResources.DrawableResources.drawBoxContent;
    }

    @Override
    public void setAwakeData(String content) {
        super.setAwakeData(content);
        // Before the adapter exists the content is parked for applyPendingData; once it exists and
        // there is no "0" page, the content is not stored.
        if (pagerAdapter != null) {
            int index = pagerAdapter.indexOf("0");
            if (index >= 0 && index < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(index);
                if (holder != null) {
                    if (index != currentPosition) {
                        viewPager.setCurrentItem(index, false);
                    }
                    holder.setAwakeData(content);
                }
            }
        } else {
            pendingAwakeData = content;
        }
    }

    @Override
    public void setAwakeShareData(long id) {
        // Same flow as setAwakeData: switch to page "0" and deliver, or park the id until
        // applyPendingData.
        if (pagerAdapter != null) {
            int index = pagerAdapter.indexOf("0");
            if (index >= 0 && index < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(index);
                if (holder != null) {
                    if (index != currentPosition) {
                        viewPager.setCurrentItem(index, false);
                    }
                    holder.setAwakeShareData(id);
                }
            }
        } else {
            pendingAwakeShareData = id;
        }
    }

    @Override
    public void setPushData(long id) {
        // Push ids follow the same switch-and-deliver or park rule.
        if (pagerAdapter != null) {
            int index = pagerAdapter.indexOf("0");
            if (index >= 0 && index < pageHolders.size()) {
                BaseFragmentView holder = pageHolders.get(index);
                if (holder != null) {
                    if (index != currentPosition) {
                        viewPager.setCurrentItem(index, false);
                    }
                    holder.setPushData(id);
                }
            }
        } else {
            pendingPushData = id;
        }
    }

    @Override
    public void setSyncData(String syncData, int syncType, IDPWidgetFactory.IEnterListener enterListener) {
        super.setSyncData(syncData, syncType, enterListener);
        // Empty sync data is answered at once with code -1 and nothing is stored.
        if (TextUtils.isEmpty(syncData)) {
            if (enterListener != null) {
                enterListener.onEnterResult(-1, "传入的数据为空");
            }
            return;
        }

        // With no main page available yet, the data, type and listener are parked for
        // applyPendingData to retry.
        BaseFragmentView holder = selectHolder("0");
        if (holder != null) {
            holder.setSyncData(syncData, syncType, enterListener);
        } else {
            pendingSyncData = syncData;
            pendingSyncType = syncType;
            pendingEnterListener = enterListener;
        }
    }

    /**
     * Called from the live init callback; the click is forwarded to whichever page is current at
     * click time.
     */
    public final void updateLiveButton() {
        if (showLiveButton) {
            LG.d("DrawHolder", "live init success, show live button");
            titleBar.oO00o0O0(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragmentView fragment = getCurrentHolder();
                    if (fragment instanceof DrawBoxChildFragment) {
                        ((DrawBoxChildFragment) fragment).onLiveClick();
                    }
                }
            });
        } else {
            titleBar.oO00o0O0(false, null);
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Lets a pending invisible-loop tick attach the banner on its next run.
        isInvisible = false;
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        isInvisible = true;
    }

    @Override
    public void onFragmentReset() {
        super.onFragmentReset();
        // A reset returns the entry label to its default.
        channelTitle = "others";
    }

    @Override
    public void onFragmentAttach() {
        super.onFragmentAttach();
        // Drops bus events and all shared timer tasks, and re-arms the first-load delay so the
        // next banner waits bannerAwake seconds again.
        DrawRegistry.getInstance().unregister(eventListener); // 注销总线
        bannerTimer.reset();
        firstBannerLoad = true;
    }
}
