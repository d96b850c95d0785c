/*
 * Connects a host page's ViewPager2 and TabLayout: the adapter is filled from the host's pages,
 * and a mediator builds one tab per page through configureTab. Tab selection events are passed on
 * to an optional listener. The controller registers itself as a lifecycle observer when
 * constructed, and in onCreate it subscribes to a service that reports a page type to switch to.
 * rebuild must run in order: fill the adapter, attach the mediator, then call host.release.
 */
package app.route.registry

import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding.core.contract.callback.LifecycleCallbacks
import app.codec2.decryptString
import app.config2.ConfigStore
import app.feature.tab.listener.TabBase
import app.feature.tab.listener.TabListener
import app.feature.tab.listener.TabPage
import app.provider.ClassLoaderHelper
import app.ui.pager.PagerAdapter2
import app.ui.tab.model.TabItem
import app.util.log.logInfo
import app.widget.tabs.mediator.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.tk.pws.StringDecoder

internal class TabPagerController(
    private val host: TabPage
) : TabBase, DefaultLifecycleObserver {
    val viewPager: ViewPager2 = host.viewPager
    val tabLayout: TabLayout = host.tabLayout
    /**
     * Created lazily on first access, and every use goes through a null-safe call.
     */
    private val serviceLazy = lazy { ClassLoaderHelper.getOrCreate(LifecycleCallbacks::class.java) }
    val service by serviceLazy
    private val adapterLazy = lazy { PagerAdapter2(host.fragmentManager, host.lifecycle2) }
    val adapter by adapterLazy
    override fun getItems(): List<TabItem> = adapter.items
    var listener: TabListener? = null
    var mediator: TabLayoutMediator? = null

    init {
        host.lifecycle2.addObserver(this)
    }

    /**
     * Each callback maps tab.position straight into adapter.items, so tab order must match adapter
     * order.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            val item = adapter.items[tab.position]
            listener?.onTabReselected(item, tab)
            // On reselection the service is also asked to select the entry of the same type from
            // BaseFragment.allItems, if one exists.
            selectTabByType(item)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            listener?.onTabUnselected(adapter.items[tab.position], tab)
        }
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            listener?.onTabSelected(adapter.items[tab.position], tab)
        }
    }

    override fun detachMediator() {
        mediator?.detach()
    }

    fun isSwipeEnabled(): Boolean = ConfigStore.isEnabled()

    override fun refresh() = rebuild()

    fun setupAdapter() {
        viewPager.adapter = adapter
        val data = loadItems()
        adapter.arguments = host.arguments
        adapter.setItems(data)
    }

    override fun rebuild() {
        // Items must be set before the mediator attaches, because configureTab reads adapter.items
        // for each position.
        setupAdapter()
        attachMediator()
        host.release()
    }

    fun attachMediator() {
        // Detaching first stops repeated rebuilds from leaving an earlier mediator bound to the
        // same views.
        detachMediator()
        mediator = TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
            configureTab(tab, position)
        }
        mediator?.attach()
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun selectPage(index: Int) {
        viewPager.setCurrentItem(index, true)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A reported type with no matching page gives -1 and is ignored, so no page change
        // happens.
        service?.observeCount(owner) { type -> indexOfType(type).takeIf { it != -1 }?.let(::selectPage) }
    }

    fun indexOfType(type: Int): Int {
        // Returns the first page with that type, or -1 if none matches.
        return items.indexOfFirst { it.type == type }
    }

    fun selectTabByType(item: TabItem) {
        val type = item.type
        val target = BaseFragment.allItems().firstOrNull { it.type == type }
        if (target != null) service?.select(target)
    }

    fun updateVisibility() {
        // With one page, the tabs are hidden and swiping is off whatever the config says; with
        // three pages, the tabs show and swiping follows ConfigStore.isEnabled().
        val visible = items.size > 1
        tabLayout.isVisible = visible
        viewPager.isUserInputEnabled = if (visible) isSwipeEnabled() else false
        logInfo("${StringDecoder.decode(byteArrayOf(), 149)}$visible${decryptString(byteArrayOf(), 83)}${viewPager.isUserInputEnabled}")
    }

    fun trackEvent(event: String, doRefresh: Boolean) {
        BaseFragment.flush()
        Logger.record(event)
        // When doRefresh is true, refresh rebuilds the adapter and mediator after the event is
        // recorded.
        if (doRefresh) refresh()
    }

    // Falls back to the default tabs when the host supplies none.
    fun loadItems(): List<TabItem> {
        val cached = host.pages
        return cached.ifEmpty { Logger.defaultItems() }
    }

    // Uses the host's custom tab view when it provides one, plain text otherwise.
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The position comes from the mediator, so it indexes the list that setupAdapter just set.
        val item = adapter.items[position]
        host.createHolder(tabLayout.context, item, position)?.let { holder ->
            holder.setTabData(item)
            tab.setCustomView(holder.getTabRootView())
        } ?: run {
            tab.setText(item.title)
        }
    }
}
