/*
 * Keeps one TaskQueue per loader name in a map, creating each one the first time it is asked for.
 * It also holds a single TaskDebouncer for callers to read.
 */
package app.registry

import app.ad.loader.AbstractChain
import app.ad.loader.AbstractDispatcher
import app.cache.queue.dispatch.TaskQueue
import app.scheduler.TaskDebouncer

open class CacheRegistry : AbstractDispatcher() {

    private val cache = HashMap<String, AbstractChain>()
    private val metrics = TaskDebouncer()

    override fun isReady(): Boolean {
        return true
    }

    /**
     * The lock on cache makes getOrPut atomic, so concurrent calls with the same name get the same
     * TaskQueue instead of two.
     */
    override fun createLoader(name: String): AbstractChain {
        synchronized(cache) {
            return cache.getOrPut(name) {
                val (maxsize, dup) = defaultDimensions(name)
                TaskQueue(name, Int.MAX_VALUE, maxsize, dup)
            }
        }
    }

    /**
     * The tag is ignored, so every queue gets the same (10, 2), passed as maxsize and dup.
     */
    private fun defaultDimensions(tag: String): Pair<Int, Int> {
        return Pair(10, 2)
    }

    fun getMetrics(): TaskDebouncer {
        return metrics
    }
}
