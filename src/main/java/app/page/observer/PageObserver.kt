package app.page.observer

import app.ads.request.config.slot.model.Item as Node
import app.ads.request.config.slot.state.Item

/** Hears a page task's life: a task that starts is enqueued, one that finishes is completed. */
interface PageObserver {
    fun onEnqueued(item: Node) {}
    fun onCompleted(item: Node) {}
    fun onFailed(item: Node, message: String) {}
    fun onStarted(action: Item) = onEnqueued(action)
    fun onFinished(action: Item) = onCompleted(action)
    fun onFailed(action: Item, reason: String) = onFailed(action as Node, reason)
}
