package app.route.registry

import app.binding.core.model.ItemInfo

/** The registered tab entries that a tab type is looked up in. */
internal object BaseFragment {
    fun allItems(): List<ItemInfo> = RouteRegistry.getItems()

    /** Drops nothing but reloads the entries, so a changed selection is read again. */
    fun flush() = RouteRegistry.reload()
}
