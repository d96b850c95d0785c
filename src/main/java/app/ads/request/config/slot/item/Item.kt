package app.ads.request.config.slot.item

import app.cache.key.StatusRecord
import app.config4.ResultInfo

/**
 * A loaded ad waiting in a slot's chain ([app.ad.loader.AbstractChain]): its id and label, the result it was
 * loaded with, the status record that ranks it, and the state the chain last gave it.
 */
class Item(val id: String, val label: String, private val title: String, val resultInfo: ResultInfo, val record: StatusRecord) {
    /** A pending item (still waiting on its load) queues apart from the loaded ones. */
    enum class Status { LOADED, PENDING }

    /** What the chain last did with the item (for logs), and whether it can still be handed out. */
    inner class State {
        var text = ""
        val isReady: Boolean get() = status != Status.PENDING && !isDone()
        override fun toString() = text
    }

    var status = Status.LOADED

    /** Pinned items sort after the others whatever their priority. */
    var isPinned = false
    val state = State()
    private var consumed = false
    private var reason: String? = null
    var isQueued = false
        private set

    fun title() = title

    /** The record that ranks the item: the queues read its priority, as ItemOrderComparator does. */
    fun config(): StatusRecord = record

    fun updateState(state: String) {
        this.state.text = state
    }

    /** Still offered: not handed out yet. */
    fun isVisible() = !consumed

    fun markConsumed() {
        consumed = true
    }

    fun markQueued() {
        isQueued = true
    }

    // TaskQueue's name for markQueued: both mark the item that a queue took in.
    fun release() = markQueued()

    /** Dropped by a queue, for [reason]. */
    fun setReason(reason: String) {
        this.reason = reason
    }

    /** Handed out or dropped: nothing may take it any more. */
    fun isDone() = consumed || reason != null
}
