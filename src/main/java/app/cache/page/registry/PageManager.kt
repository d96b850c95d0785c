/*
 * Picks one id for a caller. It tries the priority cache first and falls back to the shuffled
 * cache only when that cache yields nothing, reporting an analytics event at each fallback step.
 * NONE stands for no id at all. The registry and both caches are created lazily on first use.
 */
package app.cache.page.registry

import app.analytics.events.EventTracker
import app.cache.page.PriorityPageCache
import app.cache.page.ShuffledPageCache
import com.tk.pws.StringCipher
import app.reader.ads.slot.BaseDialogController
import com.tk.pws.StringDecoder

class PageManager {

    companion object {
        const val NONE = -1

        private val instanceLazy = lazy { PageManager() }

        fun getInstance(): PageManager = instanceLazy.value
    }

    private val registryLazy = lazy { StrategyRegistry.getInstance() }

    /**
     * Keys 0 and 1 must equal the priority values the caches report; otherwise getStrategy throws.
     */
    private val firstSourceLazy = lazy { registry.getStrategy<PriorityPageCache>(0) }
    private val secondSourceLazy = lazy { registry.getStrategy<ShuffledPageCache>(1) }

    private val firstSource: PriorityPageCache by firstSourceLazy
    private val secondSource: ShuffledPageCache by secondSourceLazy
    /**
     * Declared after the lazies that use it, which works because a delegate is resolved only when
     * it is first accessed.
     */
    private val registry: StrategyRegistry by registryLazy

    /** Delegates directly to [PriorityPageCache.selectIds]. */
    fun getPrioritizedIds(dialogController: BaseDialogController? = null): List<Int> =
        firstSource.selectIds(dialogController)

    /**
     * The callback runs synchronously, once per call, with the top-ranked id, a random stale extra
     * id, or NONE.
     */
    fun requestFirstId(onResult: (Int) -> Unit) {
        val primary = firstSource.selectIds()

        when {
            primary.isNotEmpty() -> {
                onResult(primary[0])
            }
            else -> {
                val eventTracker = EventTracker
                eventTracker.reportValueEvent19(StringCipher.decryptString(byteArrayOf(), 198))

                val secondary = secondSource.getShuffledFreshIds()
                when {
                    secondary.isNotEmpty() -> onResult(secondary[0])
                    else -> {
                        eventTracker.reportValueEvent02(StringDecoder.decode(byteArrayOf(), 75))
                        onResult(NONE)
                    }
                }
            }
        }
    }

}
