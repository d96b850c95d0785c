/*
 * Hosts a tabbed news feed: onCreate loads categories for the scene in params, onViewCreated turns
 * them into pages for a NewsViewPager and then binds a NewsPagerSlidingTab to that pager. Each
 * page is created lazily by fragmentFactory as a DPNewsOneTabFragment whose arguments carry its
 * category and position. selectedIndex is shared state: the page listener updates it, and
 * visibility, hidden state, refresh, scroll-to-top and release act on the fragment at that index.
 * A listener registered in onCreate and removed in release relabels the recommended tab when the
 * personal-rec mode changes. setParams must run before onViewCreated, which reads params without a
 * null check.
 */
package app.article.detail.holder;

import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.core.LuckInfo;
import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.host.core.view.tab.NewsViewPager;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;

import app.ad.feed.model.AdManager;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import sdk.content.internal.core.feed.util.AdItemFilter;
import sdk.content.internal.core.feed.model.TagInfo;
import app.sdk.content.host.business.personal.PersonalRecEvent;
import app.fragment.proxy.BaseFragmentView;
import app.fragment.proxy.BasePresenterFragment;
import app.fragment.proxy.ProxyDelegate;
import app.sdk.content.host.framework.base.widget.pager.NewsPagerAdapter;
import app.sdk.content.host.framework.base.widget.pager.PageItem;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

/**
 * 信息流容器
 */
public class Logger extends BasePresenterFragment implements BasePresenter {


    public NewsViewPager viewPager;
    /**
     * Index of the current page; it starts at 0, and every use checks it is not negative before
     * asking the adapter for a fragment.
     */
    public int selectedIndex;

    /**
     * Filled by loadCategories and read only by buildPages, so pages reflect the list as it was
     * when setupPager ran.
     */
    public List<TagInfo.Tag> categories = new ArrayList<>();

    /**
     * resolveInitialCategory checks these in order; an empty string and -1 mean unset, and nothing
     * in this class assigns them.
     */
    public String initialCategory = null;
    public int initialTabIndex = -1;

    public NewsPagerAdapter pagerAdapter;
    public NewsPagerSlidingTab tabStrip;
    /**
     * Besides configuring the feed, params.hashCode() is the key used with AdManager and
     * InsertTimerManager.
     */
    public DPWidgetNewsParams params;


    public void setParams(@NonNull DPWidgetNewsParams params) {
        this.params = params;
    }

    public final void loadCategories() {

        // A null params gives an empty scene rather than failing.
        String scene = params == null ? "" : params.mScene;
        // Clearing first keeps a repeated call from duplicating tabs.
        categories.clear();
        categories.addAll(AdItemFilter.filterValidItems(scene));
    }

    public String getDefaultCategory() {
        // Last fallback of resolveInitialCategory; an unknown category leads findInitialTabIndex
        // to the first tab.
        return "";
    }

    @Override
    public Object getContentLayout() {
        return AppResources.LayoutResources.newsTabsLayout;
    }

    @Override
    public void onViewCreated(View view) {
        if (!params.mDisableLuckView) {
            addFloatView(LuckInfo.createLuckView(getContext(), DPLuck.SCENE_NEWS_FEED_TABS));
        }
        tabStrip = findView(AppResources.ViewIds.newsTabStrip);
        viewPager = findView(AppResources.ViewIds.newsViewPager);

        // setupPager runs first so the pager already has its adapter and pages when setupTabs
        // hands it to the tab strip.
        setupPager();
        setupTabs();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until onViewCreated, so early calls only update this container.
        if (pagerAdapter == null || selectedIndex < 0) {
            return;
        }
        // Only the current page is told about the change; other cached pages keep their previous
        // hint.
        BaseFragmentView curFragmentView = pagerAdapter.getFragmentAt(selectedIndex);
        if (curFragmentView != null) {
            curFragmentView.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (pagerAdapter == null || selectedIndex < 0) {
            return;
        }
        BaseFragmentView curFragmentView = pagerAdapter.getFragmentAt(selectedIndex);
        if (curFragmentView != null) {
            curFragmentView.onHiddenChanged(hidden);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            // Drops the AdManager entry stored under the same params hash used by onResume and
            // onPause.
            AdManager.getInstance().remove(params.hashCode());
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
    }


    @Override
    public void onCategoriesLoaded(boolean success, List categories) {

    }


    public final void setupTabs() {
        tabStrip.setTabTextColorNormal(getResources().getColor(AppResources.ColorResources.tabTextNormalColor));
        // Both colors are parsed from config strings, and Color.parseColor throws
        // IllegalArgumentException if a string cannot be parsed.
        tabStrip.setTabTextColorSelected(Color.parseColor(DeviceConfig.getInstance().getTabSelectedColor()));
        tabStrip.setIndicatorColor(Color.parseColor(DeviceConfig.getInstance().getIndicatorColor()));
        tabStrip.setRoundCornor(true);
        tabStrip.setEnableIndicatorAnim(true);
        tabStrip.setIndicatorWidth(ScreenUtils2.dp(20.0f));

        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            float textSize = tabStrip.getContext().getResources().getDimension(AppResources.DimenResources.newsTabTextSize);
            // Scales the tab text for the XL style, e.g. a 15 px dimension becomes 19.5 and is
            // truncated to 19.
            tabStrip.setTextSize((int) (textSize * 1.3f));
        }

        tabStrip.setViewPager(viewPager);
        // The listener goes on the tab strip rather than on the pager directly.
        tabStrip.setOnPageChangeListener(pageChangeListener);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if (selectedIndex != position) {

                selectedIndex = position;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public AdLoadListener personalRecListener = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent event) {
            if (event instanceof PersonalRecEvent) {
                LG.d("PersonalRec", "personal rec has been changed, event received");
                if (pagerAdapter == null) return;
                int i = -1;
                // Takes the first tab whose oOooOooO() value is "推荐" or "首页"; if neither is found
                // the event is ignored.
                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    NewsPagerSlidingTab.oO00o0O0_2 tab = pagerAdapter.getTab(index);
                    if ("推荐".contentEquals(tab.oOooOooO()) || "首页".contentEquals(tab.oOooOooO())) {
                        i = index;
                        break;
                    }
                }
                if (i < 0) return;
                int mode = DeviceConfig.getInstance().getPersonalRecMode();
                LG.d("PersonalRec", "personal rec has been changed, event received, value = " + mode);
                // Mode 1 sets "推荐" and any other mode sets "首页", while buildPages relabels only
                // for modes 0 and 1.
                if (mode == 1) {
                    pagerAdapter.getTab(i).oooooo0O("推荐");
                } else {
                    pagerAdapter.getTab(i).oooooo0O("首页");
                }
            }
        }
    };

    public void setupPager() {
        if (useSupportFragmentManager()) {
            pagerAdapter = new NewsPagerAdapter(getHostActivity(), supportFragment.getChildFragmentManager(), fragmentFactory);
        } else {
            // getChildFragmentManager exists on framework fragments only from API 17, so older
            // devices fall back to the fragment's own manager.
            FragmentManager manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                    frameworkFragment.getChildFragmentManager() : frameworkFragment.getFragmentManager();
            pagerAdapter = new NewsPagerAdapter(getHostActivity(), manager, fragmentFactory);
        }

        List<PageItem> pages = buildPages();
        // The adapter is attached even when there are no pages, so the pager is never left without
        // one.
        viewPager.setAdapter(pagerAdapter);
        if (pages == null || pages.isEmpty()) {
            return;
        }

        // Pages are set only after the limit, and the adapter is then notified so the pager
        // rebuilds with them.
        viewPager.setOffscreenPageLimit(clampOffscreenLimit(pages.size()));
        pagerAdapter.setCategories(pages);
        pagerAdapter.notifyDataSetChanged();

        // selectedIndex is set from the initial category, then taken from the pager when a saved
        // position is restored below.
        selectedIndex = findInitialTabIndex();
        if (getArguments() != null && getArguments().containsKey("last_selected_item_pos")) {
            // ViewPager clamps the requested item, e.g. a saved 9 with 5 pages lands on 4, so
            // selectedIndex is read back from the pager.
            viewPager.setCurrentItem(getArguments().getInt("last_selected_item_pos"), false);
            selectedIndex = viewPager.getCurrentItem();
        } else {
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    public String resolveInitialCategory() {
        if (!TextUtils.isEmpty(initialCategory)) {
            return initialCategory;
        }
        if (initialTabIndex >= 0) {
            return getCategoryAt(initialTabIndex);
        }

        return getDefaultCategory();
    }

    public final int clampOffscreenLimit(int pageCount) {
        // A missing or non-positive limit keeps every page alive: limit 0 with 6 pages gives 6,
        // limit 3 gives 3, and limit 10 with 4 pages gives 4.
        int configured = params == null || params.mOffscreenPageLimit <= 0 ? pageCount : params.mOffscreenPageLimit;
        if (configured < 1) configured = 1;
        return Math.min(configured, pageCount);
    }

    public int getTabIndexForCategory(String category) {
        return pagerAdapter.getTabIndex(category);
    }

    public final int findInitialTabIndex() {
        // A null category or missing adapter, and a category the adapter cannot find, all fall
        // back to the first tab.
        if (resolveInitialCategory() == null || pagerAdapter == null) return 0;
        int index = getTabIndexForCategory(resolveInitialCategory());
        return index >= 0 ? index : 0;
    }

    public final List<PageItem> buildPages() {

        List<PageItem> pages = new ArrayList<>();
        // Returns null rather than an empty list, which setupPager treats as no pages.
        if (categories.isEmpty()) return null;

        for (TagInfo.Tag category : categories) {
            // Each tab is built from the tag's name and category value.
            PageItem item = new PageItem(new NewsPagerSlidingTab.oO00o0O0_2(category.getName(),
                    category.getCategory()));

            // The label is adjusted to the current personal-rec mode using the same two strings as
            // personalRecListener.
            if ("推荐".contentEquals(item.getTab().oOooOooO()) && DeviceConfig.getInstance().getPersonalRecMode() == 0) {
                item.getTab().oooooo0O("首页");
            }
            if ("首页".contentEquals(item.getTab().oOooOooO()) && DeviceConfig.getInstance().getPersonalRecMode() == 1) {
                item.getTab().oooooo0O("推荐");
            }
            pages.add(item);
        }

        return pages;
    }

    public final NewsPagerAdapter.FragmentFactory fragmentFactory = new NewsPagerAdapter.FragmentFactory() {
        @Override
        public BaseFragmentView createFragment(boolean supportMode, int position) {
            // Every page gets its own fragment but all share this container's params.
            DPNewsOneTabFragment fragmentView = new DPNewsOneTabFragment(params);
            fragmentView.setVisibilityCheck(new VisibilityCheck() {
                @Override
                public boolean isVisibleToUser() {
                    // A page counts as visible only while this container is shown.
                    return isShown();
                }
            });
            NewsPagerSlidingTab.oO00o0O0_2 tab = pagerAdapter.getTab(position);
            // A missing tab or an empty oo000ooO() value falls back to "__all__", the value
            // CategoryLogger reports as "click_headline".
            String category = tab != null && !TextUtils.isEmpty(tab.oo000ooO())
                    ? tab.oo000ooO() : "__all__";

            Bundle bundle = new Bundle();
            bundle.putString("key_category", category);
            bundle.putInt("key_tabs_index", position);
            // supportMode decides which of the two fragment forms receives the arguments.
            if (supportMode) {
                fragmentView.getFragment().setArguments(bundle);
            } else {
                fragmentView.getFragment2().setArguments(bundle);
            }
            return fragmentView;
        }
    };

    public ProxyDelegateHolder createPageHelper() {
        // Subclasses can override this to supply a different presenter, since createPresenter
        // delegates to it.
        return new ProxyDelegateHolder();
    }

    @Override
    public ProxyDelegate createPresenter() {
        return createPageHelper();
    }

    public String getCategoryAt(int index) {
        // Needs pagerAdapter, so resolveInitialCategory can use initialTabIndex only after
        // setupPager has built the adapter.
        return pagerAdapter.getCategoryName(index);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        loadCategories();
        // Matched by the unregister call in release.
        AdDrawRegistry.getInstance().register(personalRecListener);
    }


    @Override
    public void refresh() {
        // Does nothing while the host is finishing or before the adapter exists.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if (pagerAdapter != null) {
                pagerAdapter.refresh(selectedIndex);
            }
        }
    }

    @Override
    public void scrollToTop() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if (pagerAdapter != null) {
                pagerAdapter.scrollToTop(selectedIndex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (params != null) {
            // Uses the same params hash as destroy and onPause to address InsertTimerManager.
            InsertTimerManager.getInstance().setHidden(params.hashCode(), true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (params != null) {
            InsertTimerManager.getInstance().setHidden(params.hashCode(), false);
        }
    }

    @Override
    public void release() {
        super.release();
        // Unregisters first so no rec-mode event reaches the adapter during teardown.
        AdDrawRegistry.getInstance().unregister(personalRecListener);
        if (pagerAdapter != null && selectedIndex >= 0) {
            // Only the current page is notified, and only when it is a DPNewsOneTabFragment.
            BaseFragmentView fragmentView = pagerAdapter.getFragmentAt(selectedIndex);
            if (fragmentView instanceof DPNewsOneTabFragment) {
                ((DPNewsOneTabFragment) fragmentView).onFragmentShow();
            }
        }
    }
}
