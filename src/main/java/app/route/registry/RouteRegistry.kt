/*
 * Keeps a process-wide map from entry type to TabItem, built from every ItemInfo supplied by
 * AppEntry's provider. Entries whose type is in ConfigStore's selected ids are removed from the
 * list and not registered, and the rest become TabItems keyed by type. The filtered list is cached
 * for getItems, and getEntry looks routes up by type, so lookups return null until loadEntries has
 * run.
 */
package app.route.registry

import app.binding.core.model.ItemInfo
import app.codec2.decryptString
import app.config2.ConfigStore
import app.entry.AppEntry
import app.ui.drawable.FragmentUtils
import app.ui.tab.model.TabItem
import com.tk.pws.StringDecoder

object RouteRegistry {

    /**
     * If two entries share a type, the later one overwrites the earlier.
     */
    private val routes = HashMap<Int, TabItem>()
    private var cachedList: List<ItemInfo> = ArrayList()

    fun loadEntries() {
        // This makes loading one-shot: once any route is registered, later calls do nothing. If
        // every entry was excluded, the map stays empty and the next call loads again.
        if (routes.isEmpty()) {
            val allEntries: MutableList<ItemInfo> = AppEntry.getProvider(ItemInfo::class.java).getAll()
            val selectedTypes = ConfigStore.getSelectedIds()

            // An explicit iterator lets excluded entries be removed from the provider's list
            // during the walk, which requires that list to be mutable.
            val iterator = allEntries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                FragmentUtils.logInfo(
                    this,
                    "${decryptString(byteArrayOf(), 25)}${entry.type}" +
                            StringDecoder.decode(byteArrayOf(), 2) + "${entry.name}" +
                            "${decryptString(byteArrayOf(), 209)}${
                                FragmentUtils.getResourceName(
                                    entry.count
                                )
                            }" +
                            "${decryptString(byteArrayOf(), 227)}${
                                FragmentUtils.getResourceName(
                                    entry.index
                                )
                            }"
                )
                if (entry.type in selectedTypes) {
                    iterator.remove()
                    FragmentUtils.logInfo(
                        this,
                        "${decryptString(byteArrayOf(), 222)}${entry.type}" +
                                "${decryptString(byteArrayOf(), 144)}${entry.name}" +
                                StringDecoder.decode(byteArrayOf(), 13) + "${
                                    FragmentUtils.getResourceName(
                                        entry.count
                                    )
                                }" +
                                "${decryptString(byteArrayOf(), 164)}${
                                    FragmentUtils.getResourceName(
                                        entry.index
                                    )
                                }"
                    )
                } else {
                    routes[entry.type] = TabItem(entry.type, entry.count, entry.index, entry.name, entry.tag, entry.description)
                }
            }
            // Caches the same list object, now without the excluded entries.
            cachedList = allEntries
        }
    }

    fun getItems(): List<ItemInfo> = cachedList

    /**
     * Only repeats loadEntries, which returns at once if routes are already registered.
     */
    fun reload() {
        loadEntries()
    }

    fun getEntry(type: Int): TabItem? = routes[type]
}
