/*
 * Collects the provider's extra ids whose entries are stale or absent and returns them in random
 * order, so a caller taking the first element gets a random candidate.
 */
package app.cache.page

import app.cache.page.registry.ChannelIdCache

class ShuffledPageCache : PageCache() {

    // Key under which the registry stores this cache.
    override val priority: Int
        get() = 1

    fun getShuffledFreshIds(): List<Int> {
        val candidates = mutableListOf<Int>()
        for (id in ChannelIdCache.provider.getExtraIds()) {
            if (!isFresh(id)) {
                candidates.add(id)
            }
        }
        return candidates.shuffled()
    }

}
