/*
 * Builds the list of visible tab pages from a parsed tab configuration. loadConfig stores a
 * TabResponse, and loadPages (also reached through getPages) walks its items, drops those isHidden
 * rejects based on the ConfigStore flag, and looks each remaining type up in RouteRegistry. It
 * copies the item's alignment onto the registry item, then keeps only pages whose fragment could
 * be created. If loadConfig has not run, an error is logged and an empty list results, and types
 * missing from RouteRegistry are dropped.
 */
package app.route.registry

import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.config2.ConfigStore
import app.context2.AppContextHolder
import app.feature.tab.listener.TabConfig
import app.ui.drawable.FragmentUtils
import app.ui.tab.model.TabEntry
import app.ui.tab.model.TabItem
import app.ui.tab.model.TabResponse
import com.tk.pws.StringDecoder

object PageListLoader : TabConfig {

    /**
     * Null until loadConfig runs; loadPages copies it into a local once so the null check and the
     * reads use the same value.
     */
    private var config: TabResponse? = null
    /**
     * Holds the last result of loadPages and is overwritten on every call, with an empty list if
     * the config was missing or had no items.
     */
    private var pages: List<TabItem> = emptyList()

    override fun loadConfig(jsonConfig: String) {
        config = TabResponse.fromJson(jsonConfig)
    }

    override fun loadPages(): List<TabItem> {
        val visiblePages = mutableListOf<TabItem>()
        val currentConfig = config
        if (currentConfig == null) {
            FragmentUtils.logError(
                this,
                decryptString(byteArrayOf(), 233)
            )
        } else {
            val tabItems = currentConfig.items
            if (tabItems.isNullOrEmpty()) {
                FragmentUtils.logError(
                    this,
                    decryptString(byteArrayOf(), 9)
                )
            } else {
                // 遍历每个 TabEntry，判断是否隐藏，否则添加到 visiblePages
                for (item in tabItems) {
                    if (isHidden(item)) {
                        // 如果当前模式不满足该 Tab 的可见条件，跳过
                        FragmentUtils.logInfo(
                            this,
                            "${StringDecoder.decode(byteArrayOf(), 97)}${item.type}"
                        )
                        continue
                    }
                    // 否则从 RouteRegistry 获取对应的路由项
                    val routeItem = findEntry(item.type)
                    // Types not registered in RouteRegistry, because entries were never loaded or
                    // were excluded there, are skipped without any log.
                    if (routeItem != null) {
                        // The TabItem is the shared instance held by RouteRegistry, so this change
                        // to it persists across calls.
                        routeItem.setSelected(item.alignment)
                        visiblePages.add(routeItem)
                    }
                }
            }
        }
        // 通过 filterAvailable 为每个页面创建 Fragment，过滤掉创建失败的页面
        pages = filterAvailable(visiblePages)
        return pages
    }

    override fun filterAvailable(list: List<TabItem>): List<TabItem> {
        val availablePages = mutableListOf<TabItem>()
        for (route in list) {
            // A new fragment is created on every call, so rebuilding the pages replaces each
            // item's previous fragment.
            val fragmentInstance: Fragment? = FragmentUtils.newFragment(AppContextHolder.getAppContext(), route.key)
            if (fragmentInstance == null) continue
            route.fragment = fragmentInstance
            availablePages.add(route)
            FragmentUtils.logInfo(
                this,
                "${StringDecoder.decode(byteArrayOf(), 165)}$route"
            )
        }
        return availablePages
    }

    fun findEntry(key: Int): TabItem? {
        return RouteRegistry.getEntry(key)
    }

    fun isEnabled(): Boolean = ConfigStore.isAllowed()

    // 模式开启时隐藏 alignment=1 的 Tab，关闭时隐藏 alignment=2 的 Tab
    override fun isHidden(item: TabEntry): Boolean {
        // && binds tighter than ||. With the flag on, alignment 1 is hidden and alignment 2 shown;
        // with it off, the reverse. Any other alignment is never hidden.
        return item.alignment == 1 && isEnabled() || item.alignment == 2 && !isEnabled()
    }

    /**
     * Rebuilds from the config each time rather than returning the stored pages.
     */
    override fun getPages(): List<TabItem> {
        return loadPages()
    }

}
