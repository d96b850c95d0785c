package app.route.registry

import app.ui.tab.model.TabItem

/** The tab config: [record] takes a new config, [defaultItems] the pages it chooses. */
internal object Logger {
    fun record(config: String) = PageListLoader.loadConfig(config)

    fun defaultItems(): List<TabItem> {
        RouteRegistry.loadEntries()
        return PageListLoader.loadPages()
    }
}
