/*
 * Holds a queue of AdSlot2 nodes behind its own lock, while subclasses supply the item view and
 * hooks. append queues a node, then calls onNodeAdded. dispatchPending offers queued nodes in
 * insertion order, drops each one that accepts, and stops once canContinue turns false.
 */
package app.ad.loader

import app.ads.request.config.slot.item.Item
import java.util.LinkedList

abstract class AbstractChain {

    abstract fun getFirst(): Item?
    abstract fun getLast(): Item?
    abstract fun size2(): Int
    open fun isEmpty2() = size2() == 0
    abstract fun linkNode(node: Item)
    abstract operator fun contains(element: Item): Boolean
    abstract fun canContinue(): Boolean
    abstract fun onNodeAdded(node: AdSlot2)
    abstract fun createSnapshot(): List<Item>


    val nodes = LinkedList<AdSlot2>()
    fun append(node: AdSlot2) {
        synchronized(nodes) {
            nodes.add(node)
        }
        // Runs after the lock is released, so the hook sees the node already queued.
        onNodeAdded(node)
    }

    /**
     * Offers every pending node to this chain while it can continue;
     * nodes that accept are dropped from the queue.
     */
    fun dispatchPending() {
        synchronized(nodes) {
            val iter = nodes.iterator()
            while (iter.hasNext()) {
                val node = iter.next()
                // Checked before each offer, so later nodes stay queued for a later pass.
                if (!canContinue()) {
                    break
                }
                if (node.accepts(this)) {
                    iter.remove()
                }
            }
        }
    }

    fun remove3(node: AdSlot2) {
        synchronized(nodes) { nodes.remove(node) }
    }

    open val snapshot: List<Item>
        get() = createSnapshot()


}
