/*
 * Fragment that builds its own view: a ViewPager2 filling the space above a TabLayout. It acts as
 * the TabPage a TabPagerController drives, and the controller reaches the pages, pager, tab bar
 * and view lifecycle through the overrides below. The controller is created once the view exists
 * and dropped when the view is destroyed, after its mediator is detached.
 */
package com.vbh.g

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.feature.tab.listener.TabHolder
import app.feature.tab.listener.TabPage
import app.route.registry.PageListLoader
import app.route.registry.TabPagerController
import app.ui.tab.model.TabItem
import com.google.android.material.tabs.TabLayout

/** The home tabs: the pages that the tab config chooses, in a pager with a tab bar below it. */
class HomeTabsFragment : Fragment(), TabPage {
    /**
     * Assigned in onCreateView. Calling getViewPager or getTabLayout earlier throws, because the
     * property is lateinit.
     */
    private lateinit var pager: ViewPager2
    private lateinit var tabs: TabLayout
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var controller: TabPagerController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        pager = ViewPager2(context)
        tabs = TabLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the pager all the height left after the tab bar's
            // wrapped height.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rebuild runs before updateVisibility.
        controller = TabPagerController(this).also {
            it.rebuild()
            it.updateVisibility()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The detach runs on the same controller that was built for this view, before the
        // reference is cleared.
        controller?.detachMediator()
        controller = null
    }

    override fun getPages(): List<TabItem> = PageListLoader.getPages()

    /**
     * Uses the view's lifecycle rather than the fragment's, so observers tied to it stop when the
     * view is destroyed.
     */
    override fun getLifecycle2(): Lifecycle = viewLifecycleOwner.lifecycle

    override fun getTabLayout(): TabLayout = tabs

    /**
     * Returns null for every item.
     */
    override fun createHolder(context: Context, item: TabItem, layoutId: Int): TabHolder? = null

    override fun getViewPager(): ViewPager2 = pager

    /**
     * Nothing is held here; teardown happens in onDestroyView.
     */
    override fun release() {
    }
}
