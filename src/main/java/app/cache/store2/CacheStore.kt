/*
 * Keeps one process-wide event stream. sendEvent wraps an item and its kind and emits them without
 * suspending.
 */
package app.cache.store2

import app.ads.request.config.slot.model.Item
import app.page.observer.ObserverBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands the page tasks' events ([Item.Kind]) to whoever collects [events]. */
class CacheStore private constructor() {
    /**
     * There is no replay, so events sent with no collector are lost; tryEmit drops an event once
     * 64 wait on a slow collector.
     */
    private val flow = MutableSharedFlow<ObserverBinding>(extraBufferCapacity = 64)

    internal val events: SharedFlow<ObserverBinding> get() = flow

    fun sendEvent(item: Item, kind: Item.Kind) {
        flow.tryEmit(ObserverBinding(item, kind))
    }

    companion object {
        private val instance by lazy { CacheStore() }

        @JvmStatic
        fun getInstanceLazy(): CacheStore = instance
    }
}
