/*
 * The constructor used sets exactly one of the two fragment managers, and every fragment step
 * follows that manager's branch. During one pager update, instantiateItem and destroyItem queue
 * adds, attaches and detaches in a transaction begun on first need. finishUpdate commits it and
 * clears the field, so the next update starts a new transaction. The fragment returned for a
 * position is the key the pager later passes to isViewFromObject and destroyItem.
 */
package app.profile.pager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.fragment.proxy.BaseFragmentView;

/**
 * Shows a paged page's tabs: the page at each index comes from the provider and is added to the
 * pager through the host's fragment manager (androidx or framework, whichever the page was made with).
 */
public class ProfilePagerAdapter extends PagerAdapter {
    /** The page at an index. */
    public interface ItemProvider {
        /**
         * The adapter always asks with fromTab false.
         */
        BaseFragmentView getItem(boolean fromTab, int index);
    }

    private final Activity activity;
    private final androidx.fragment.app.FragmentManager supportManager;
    private final android.app.FragmentManager appManager;
    private final ItemProvider provider;
    private final List<PageItem> items = new ArrayList<>();
    /**
     * Open transactions, null outside an update.
     */
    private androidx.fragment.app.FragmentTransaction supportTransaction;
    private android.app.FragmentTransaction appTransaction;

    public ProfilePagerAdapter(Activity activity, androidx.fragment.app.FragmentManager manager, ItemProvider provider) {
        this.activity = activity;
        this.supportManager = manager;
        this.appManager = null;
        this.provider = provider;
    }

    public ProfilePagerAdapter(Activity activity, android.app.FragmentManager manager, ItemProvider provider) {
        this.activity = activity;
        this.supportManager = null;
        this.appManager = manager;
        this.provider = provider;
    }

    /**
     * A null list leaves the adapter with no pages.
     */
    public void setItems(List<PageItem> pageItems) {
        items.clear();
        if (pageItems != null) items.addAll(pageItems);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTabInfo().oOooOooO();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseFragmentView page = provider.getItem(false, position);
        // Example: container id 42 and position 2 give the tag "profile_page:42:2".
        String tag = "profile_page:" + container.getId() + ":" + position;
        if (supportManager != null) {
            androidx.fragment.app.Fragment fragment = page.getFragment();
            if (supportTransaction == null) supportTransaction = supportManager.beginTransaction();
            // A fragment already added or detached is reattached so it keeps its state; a new one
            // is added into the container under the tag.
            if (fragment.isAdded() || fragment.isDetached()) supportTransaction.attach(fragment);
            else supportTransaction.add(container.getId(), fragment, tag);
            return fragment;
        }
        // Without a support manager, the framework manager set by the other constructor serves.
        android.app.Fragment fragment = page.getFragment2();
        if (appTransaction == null) appTransaction = appManager.beginTransaction();
        if (fragment.isAdded() || fragment.isDetached()) appTransaction.attach(fragment);
        else appTransaction.add(container.getId(), fragment, tag);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaching rather than removing keeps the fragment in its manager for a later attach.
        if (object instanceof androidx.fragment.app.Fragment) {
            if (supportTransaction == null) supportTransaction = supportManager.beginTransaction();
            supportTransaction.detach((androidx.fragment.app.Fragment) object);
        } else if (object instanceof android.app.Fragment) {
            if (appTransaction == null) appTransaction = appManager.beginTransaction();
            appTransaction.detach((android.app.Fragment) object);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (supportTransaction != null) {
            // Committing now lets the pager find each fragment's view as soon as the update ends.
            supportTransaction.commitNowAllowingStateLoss();
            supportTransaction = null;
        }
        if (appTransaction != null) {
            appTransaction.commitAllowingStateLoss();
            // The framework commit runs pending transactions right away for the same reason.
            appManager.executePendingTransactions();
            appTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        if (object instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) object).getView() == view;
        }
        // Any other object matches no view.
        return object instanceof android.app.Fragment && ((android.app.Fragment) object).getView() == view;
    }
}
