/*
 * Extends the FIFO queue to two lists and always serves the list whose head has the highest config
 * priority. Methods overridden here lock on the queues array, so one monitor covers both lists.
 * New nodes go through enqueue into the list returned by queue(), which is the primary one.
 * snapshot returns only the head of each list, sorted by the comparator, while createSnapshot
 * merges every item from both lists.
 */
package app.cache.queue.dispatch

import ad.session.SessionController
import app.ad.loader.AdLoadException
import app.ads.request.config.slot.item.Item
import app.registry.SortedListUtils
import app.config5.LogTag
import app.codec2.decryptString
import app.log.output.Logger
import com.tk.pws.StringDecoder

internal open class PriorityTaskQueue(
    name: String
) : AbstractTaskQueue(name) {

    private val comparator = ItemOrderComparator()

    // The head with the highest priority across all queues is served first.
    val queues: Array<ArrayList<Item>> = arrayOf(
        ArrayList(16),
        ArrayList(0)
    )

    /**
     * Overridden methods synchronize on this array object, not on a single list.
     */
    private val lock: Any = queues

    // Index of the queue whose head has the highest priority, or -1 if all are empty.
    private fun bestQueueIndex(): Int {
        // Example: heads with priorities 3 and 7 give index 1. Because the comparison is strict, a
        // tie keeps the lower index, and empty lists are skipped.
        var bestIndex = -1
        var bestPriority = Int.MIN_VALUE

        queues.forEachIndexed { index, queue ->
            val node = queue.firstOrNull() ?: return@forEachIndexed
            val priority = node.config().priority
            if (priority > bestPriority) {
                bestPriority = priority
                bestIndex = index
            }
        }
        return bestIndex
    }

    fun primaryQueue(): ArrayList<Item> = queues[0]

    fun secondaryQueue(): ArrayList<Item> = queues[1]

    override fun getFirst(): Item = synchronized(lock) {
        if (isEmpty2()) throw AdLoadException()
        // Once the emptiness check passes, removes the head of the list picked by bestQueueIndex.
        queues[bestQueueIndex()].removeAt(0)
    }

    override fun queue(): ArrayList<Item> = primaryQueue()

    /**
     * Does no locking itself; linkNode calls it while holding lock.
     */
    open fun enqueue(node: Item) {
        queue().add(node)
        node.markQueued()
    }

    override fun getLast(): Item? = synchronized(lock) {
        if (isEmpty2()) return null
        queues[bestQueueIndex()].first()
    }

    override fun dumpState() {
        if (!SessionController.getInstance().isEnabled()) return
        Logger.log(
            LogTag.tagFor(StringDecoder.decode(byteArrayOf(), 151)),
            "[$name]",
            StringDecoder.decode(byteArrayOf(), 243) + size2() + ")",
        )
        // After the total line, each list is logged with its index, its size and its items.
        queues.forEachIndexed { index, queue ->
            val queueStr = queue.joinToString { "(${it.config()})" }
            Logger.log(
                LogTag.tagFor(StringDecoder.decode(byteArrayOf(), 39)),
                decryptString(byteArrayOf(), 60),
                "[" + index + decryptString(byteArrayOf(), 105) + queue.size +
                    StringDecoder.decode(byteArrayOf(), 198) + queueStr + "]"
            )
        }
    }

    /**
     * The count includes items in every list, not just the list returned by queue().
     */
    override fun size2(): Int = queues.sumOf { it.size }

    override fun linkNode(node: Item) {
        synchronized(lock) {
            enqueue(node)
        }
        dispatchIfReady()
    }

    override fun contains(node: Item): Boolean {
        synchronized(lock) {
            queues.forEach { queue ->
                if (queue.remove(node)) return true
            }
            return false
        }
    }

    override val snapshot: List<Item> get() {
        if (isEmpty2()) return emptyList()
        // The capacity matches the number of lists, because at most one head per list is added.
        // insertSorted keeps the result in comparator order as each head is added.
        val result = ArrayList<Item>(queues.size)
        queues.forEach { queue ->
            val node = queue.firstOrNull() ?: return@forEach
            SortedListUtils.insertSorted(result, node, comparator)
        }
        return result
    }

    override fun canContinue(): Boolean {
        return !isEmpty2()
    }

    override fun createSnapshot(): List<Item> {
        // Unlike snapshot, this includes every item from all lists, merged in comparator order.
        return SortedListUtils.mergeAll(comparator, *queues)
    }
}
