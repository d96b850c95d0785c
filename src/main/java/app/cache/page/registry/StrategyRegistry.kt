/*
 * Holds one instance of each page cache, keyed by its priority and built in init, and hands them
 * out by key through an unchecked cast. A missing key throws NullPointerException; a wrong type
 * argument fails only where the result is used.
 */
package app.cache.page.registry

import app.cache.page.PageCache
import app.cache.page.PriorityPageCache
import app.cache.page.ShuffledPageCache
import com.tk.pws.StringDecoder

class StrategyRegistry {

    private val strategies = HashMap<Int, PageCache>()

    companion object {
        private val instanceLazy = lazy { StrategyRegistry() }

        fun getInstance(): StrategyRegistry = instanceLazy.value
    }

    init {
        register(PriorityPageCache())
        register(ShuffledPageCache())
    }

    private fun register(strategy: PageCache) {
        // A later registration with the same priority replaces the earlier one.
        strategies[strategy.priority] = strategy
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : PageCache> getStrategy(priority: Int): T {
        return (strategies[priority]
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 201)))
                as T
    }

}
