/*
 * Base class for the id-selection caches. It reaches the AdConfigs singleton lazily and treats an
 * entry as fresh while its timestamp is less than 180 seconds old.
 */
package app.cache.page

import app.cache.page.registry.ChannelIdCache
import app.reader.ads.slot.AdConfigs

abstract class PageCache {

    companion object {
        private const val expiryMillis = 180_000
    }

    abstract val priority: Int

    private val storeLazy = lazy { AdConfigs.getInstance() }
    val store: AdConfigs by storeLazy

    fun refreshEntry(id: Int) {
        if (!isFresh(id)) {
            // Only stale entries get restamped. A missing entry is skipped, because findEntry
            // returns null and the safe call does nothing.
            store.findEntry(id)?.markUpdated(System.currentTimeMillis())
        }
    }

    fun isFresh(id: Int): Boolean {
        val entry = store.findEntry(id) ?: return false
        val elapsed = System.currentTimeMillis() - entry.timestamp
        // With the 180_000 ms window, an entry stamped 170 s ago is fresh; one stamped 200 s ago
        // is not, and neither is an absent one.
        return elapsed < expiryMillis
    }

    fun isRegistered(id: Int): Boolean {
        val registered = ChannelIdCache.provider.getCachedIds()
        return registered.contains(id)
    }
}
