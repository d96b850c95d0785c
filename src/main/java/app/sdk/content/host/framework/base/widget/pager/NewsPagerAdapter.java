/*
 * Turns a list of PageItem tabs into ViewPager pages, each a BaseFragmentView made by the
 * FragmentFactory the first time its position is shown and cached by position in pages. The
 * constructor used sets exactly one of the two fragment managers, and instantiateItem and
 * destroyItem branch on which one is set. instantiateItem adds the page's fragment under a tag
 * built from the container id and the position, and destroyItem removes that fragment and drops
 * the cache entry. Title, category name and tab index lookups read the list given to
 * setCategories, while refresh and scrollToTop reach only cached pages that are NewsTab instances.
 */
package app.sdk.content.host.framework.base.widget.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.article.detail.holder.NewsTab;
import app.fragment.proxy.BaseFragmentView;

/**
 * The pages of a tabbed screen: one page a tab, each made once by the factory and shown as a fragment in the pager,
 * through the androidx fragment manager it was given or the framework one.
 */
public class NewsPagerAdapter extends PagerAdapter {

    /** Makes the page at the position; supportMode tells which fragment manager will show it. */
    public interface FragmentFactory {
        /**
         * The page's getFragment is used when supportMode is true, and its getFragment2 otherwise.
         */
        BaseFragmentView createFragment(boolean supportMode, int position);
    }

    private final Context context;
    /**
     * One of these two fields is always null, and which one is fixed by the constructor.
     */
    private final androidx.fragment.app.FragmentManager supportManager;
    private final android.app.FragmentManager frameworkManager;
    private final FragmentFactory factory;
    private final List<PageItem> items = new ArrayList<>();
    /**
     * An entry lives from instantiateItem to destroyItem, so getFragmentAt, refresh and
     * scrollToTop return null or do nothing for positions the pager has not built or has already
     * destroyed.
     */
    private final Map<Integer, BaseFragmentView> pages = new HashMap<>();

    public NewsPagerAdapter(Context context, androidx.fragment.app.FragmentManager manager, FragmentFactory factory) {
        this.context = context;
        this.supportManager = manager;
        this.frameworkManager = null;
        this.factory = factory;
    }

    public NewsPagerAdapter(Context context, android.app.FragmentManager manager, FragmentFactory factory) {
        this.context = context;
        this.supportManager = null;
        this.frameworkManager = manager;
        this.factory = factory;
    }

    /**
     * The entries are copied, so later changes to the caller's list do not reach the adapter; null
     * leaves the adapter with no pages.
     */
    public void setCategories(List<PageItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public NewsPagerSlidingTab.oO00o0O0_2 getTab(int position) {
        // Out-of-range positions, including the -1 that getTabIndex returns for no match, give
        // null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position).getTab() : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        NewsPagerSlidingTab.oO00o0O0_2 tab = getTab(position);
        return tab == null ? null : tab.oOooOooO();
    }

    /** The position of the tab of the category, or -1. */
    public int getTabIndex(String category) {
        // A linear scan where the first match wins, so with duplicate categories the earliest
        // position is returned; a null category never matches.
        for (int i = 0; i < items.size(); i++) {
            if (category != null && category.equals(items.get(i).getTab().oo000ooO())) return i;
        }
        return -1;
    }

    public String getCategoryName(int position) {
        NewsPagerSlidingTab.oO00o0O0_2 tab = getTab(position);
        return tab == null ? null : tab.oo000ooO();
    }

    public BaseFragmentView getFragmentAt(int position) {
        return pages.get(position);
    }

    public void refresh(int position) {
        BaseFragmentView page = pages.get(position);
        if (page instanceof NewsTab) ((NewsTab) page).refresh();
    }

    public void scrollToTop(int position) {
        BaseFragmentView page = pages.get(position);
        if (page instanceof NewsTab) ((NewsTab) page).scrollToTop();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseFragmentView page = pages.get(position);
        if (page == null) {
            // The flag passed to the factory matches the manager branch taken below.
            page = factory.createFragment(supportManager != null, position);
            pages.put(position, page);
        }
        // For example, container id 7 and position 2 give "page:7:2"; the same tag on a later call
        // lets findFragmentByTag see that the fragment was already added, so it is not added
        // twice.
        String tag = "page:" + container.getId() + ":" + position;
        if (supportManager != null) {
            if (supportManager.findFragmentByTag(tag) == null) {
                // commitNowAllowingStateLoss applies the add before this method returns, and it
                // also runs when the host's state has already been saved.
                supportManager.beginTransaction().add(container.getId(), page.getFragment(), tag).commitNowAllowingStateLoss();
            }
        } else if (frameworkManager != null && frameworkManager.findFragmentByTag(tag) == null) {
            frameworkManager.beginTransaction().add(container.getId(), page.getFragment2(), tag).commitAllowingStateLoss();
            // The framework commit is only queued, so this flushes it before the page is returned.
            frameworkManager.executePendingTransactions();
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page that instantiateItem returned for this position.
        BaseFragmentView page = (BaseFragmentView) object;
        if (supportManager != null && page.supportFragment != null) {
            supportManager.beginTransaction().remove(page.supportFragment).commitNowAllowingStateLoss();
        } else if (frameworkManager != null && page.frameworkFragment != null) {
            frameworkManager.beginTransaction().remove(page.frameworkFragment).commitAllowingStateLoss();
        }
        // Once the entry is gone, a later instantiateItem at this position asks the factory for a
        // new page.
        pages.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The pager pairs its child views with pages through this identity check against the
        // page's rootView.
        return ((BaseFragmentView) object).rootView == view;
    }
}
