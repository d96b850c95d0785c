package app.cache.page

import app.cache.page.registry.ChannelIdCache
import app.cache.page.registry.IntPair
import app.reader.ads.slot.BaseDialogController

class PriorityPageCache : PageCache() {

    // Key under which the registry stores this cache.
    override val priority: Int
        get() = 0

    private val entries = ChannelIdCache.provider.getRanges()

    private fun collectEntries(id: Int, result: MutableList<IntPair>) {
        for (entry in entries) {
            if (entry.second == id && !result.contains(entry)) {
                result.add(entry)
            }
        }
    }

    /**
     * Returns the ids of stored entries, ranked by descending [IntPair.first].
     * If dialogController != null: filter out ids in the item's exclude set.
     * Ids whose entry is within its window are skipped.
     */
    fun selectIds(dialogController: BaseDialogController? = null): List<Int> {
        val collected = mutableListOf<IntPair>()
        for ((id, _) in store.getControllers()) {
            collectEntries(id, collected)
        }
        val sorted = collected.sortedWith { a, b -> b.first.compareTo(a.first) }
        val result = mutableListOf<Int>()
        for (entry in sorted) {
            val dialogAd = store.findEntry(entry.second) ?: continue
            if (dialogController != null) {
                val excludeIds = dialogController.computeItemIds()
                if (excludeIds?.contains(entry.second) == true) continue
            }
            if (!dialogAd.isWithinWindow()) {
                result.add(entry.second)
            }
        }
        return result
    }
}
