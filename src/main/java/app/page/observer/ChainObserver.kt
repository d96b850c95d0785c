/*
 * Relays page and action lifecycle events to an optional downstream observer and then reports each
 * one to the lazily obtained CacheStore as an Item.Kind event. Each callback forwards to the
 * current next observer first and only then sends to the store. Action callbacks reuse the item
 * kinds: started is sent as ENQUEUED and finished as COMPLETED. The next observer can be swapped
 * at any time through replaceNext.
 */
package app.page.observer

import app.ads.request.config.slot.model.Item
import app.ads.request.config.slot.state.Item as Action
import app.cache.store2.CacheStore

/**
 * 观察器链
 */
internal class ChainObserver : PageObserver {

    /**
     * Downstream observer that receives each event before the store does; while null, only the
     * store is notified.
     */
    private var next: PageObserver? = null

    /**
     * 替换观察器
     */
    fun replaceNext(newNext: PageObserver): PageObserver? {
        // Returns null both when newNext equals the current observer and when there was no
        // previous one, so callers cannot tell the two cases apart.
        if (next == newNext) return null
        val old = next
        next = newNext
        return old
    }

    override fun onEnqueued(item: Item) {
        next?.onEnqueued(item)
        CacheStore.getInstanceLazy()
            .sendEvent(item, Item.Kind.ENQUEUED)
    }

    override fun onCompleted(item: Item) {
        next?.onCompleted(item)
        CacheStore.getInstanceLazy()
            .sendEvent(item, Item.Kind.COMPLETED)
    }

    override fun onFailed(item: Item, message: String) {
        next?.onFailed(item = item, message = message)
        CacheStore.getInstanceLazy()
            .sendEvent(item, Item.Kind.FAILED)
    }

    /**
     * A started action is reported to the store with the ENQUEUED kind.
     */
    override fun onStarted(action: Action) {
        next?.onStarted(action)
        CacheStore.getInstanceLazy()
            .sendEvent(action, Item.Kind.ENQUEUED)
    }

    /**
     * A finished action is reported to the store with the COMPLETED kind.
     */
    override fun onFinished(action: Action) {
        next?.onFinished(action)
        CacheStore.getInstanceLazy()
            .sendEvent(action, Item.Kind.COMPLETED)
    }

    override fun onFailed(action: Action, reason: String) {
        next?.onFailed(action, reason)
        CacheStore.getInstanceLazy()
            .sendEvent(action, Item.Kind.FAILED)
    }
}
