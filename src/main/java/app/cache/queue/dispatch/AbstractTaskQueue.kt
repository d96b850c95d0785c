/*
 * Keeps Item nodes in one list for a chain, first in, first out. linkNode appends a node and marks
 * it queued, then starts dispatch if the queue is not empty. getFirst takes nodes off the head.
 * Methods here lock on whatever queue() returns, so a subclass that overrides queue() changes both
 * the storage and the lock these methods use.
 */
package app.cache.queue.dispatch

import ad.session.SessionController
import app.ad.loader.AbstractChain
import app.ad.loader.AdFilter
import app.ad.loader.AdLoadException
import app.ads.request.config.slot.item.Item
import app.config5.LogTag
import app.codec2.decryptString
import app.log.output.Logger
import com.tk.pws.StringDecoder

// FIFO task queue backed by a single list.
internal open class AbstractTaskQueue(
    val name: String
) : AbstractChain() {
    private val items = ArrayList<Item>(8)

    open fun queue(): ArrayList<Item> = items

    /**
     * An empty queue throws AdLoadException instead of returning null. The check and the removal
     * run under one lock, so the other methods here that take the same lock cannot empty the list
     * between them.
     */
    override fun getFirst(): Item = synchronized(queue()) {
        if (isEmpty2()) throw AdLoadException()
        queue().removeAt(0)
    }

    override fun getLast(): Item? = synchronized(queue()) {
        if (isEmpty2()) return null
        queue().first()
    }

    open fun dumpState() {
        // Returns early unless the session controller is enabled; each item is logged as its
        // config in parentheses.
        if (!SessionController.getInstance().isEnabled()) return
        val queueStr = queue().joinToString { "(${it.config()})" }
        Logger.log(
            LogTag.tagFor(decryptString(byteArrayOf(), 55)),
            "",
            decryptString(byteArrayOf(), 177) + queue().size +
                StringDecoder.decode(byteArrayOf(), 232) + queueStr + "]"
        )
    }

    override fun size2(): Int = queue().size

    /**
     * The node is added and marked under the lock, but dispatch runs after the lock is released,
     * so dispatchPending does not run while holding the list.
     */
    override fun linkNode(node: Item) {
        synchronized(queue()) {
            queue().add(node)
            node.markQueued()
        }
        dispatchIfReady()
    }

    override fun contains(node: Item): Boolean {
        synchronized(queue()) {
            return queue().remove(node)
        }
    }

    override val snapshot: List<Item> get() {
        return createSnapshot()
    }

    fun dispatchIfReady() {
        if (canContinue()) {
            dispatchPending()
        }
    }

    /**
     * A filter is removed only while this queue has work and the filter accepts it.
     */
    override fun onNodeAdded(node: AdFilter) {
        synchronized(nodes) {
            if (!canContinue()) return
            if (node.accepts(this)) {
                remove3(node)
            }
        }
    }

    override fun canContinue(): Boolean {
        return !isEmpty2()
    }

    override fun createSnapshot(): List<Item> {
        if (isEmpty2()) return emptyList()
        // The empty case returns a shared empty list. Otherwise the slice spans the whole list.
        return queue().subList(0, queue().size)
    }

    override fun toString(): String {
        return name
    }
}
