package app.cache.queue.dispatch

import ad.session.SessionController
import app.ad.loader.AdLoadException
import app.ad.loader.AdStateSource
import app.ads.request.config.slot.item.Item
import app.registry.SortedListUtils
import app.registry.SharedRegistry
import app.codec2.decryptString
import app.logging.core.api.LogSink
import com.tk.pws.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal open class TaskQueue(
    name: String,
    val softLimit: Int,
    var hardLimit: Int,
    var batchLimit: Int = 0
) : PriorityTaskQueue(name), AdStateSource {

    /**
     * Despite its name, this is the ordering comparator, not a lock; it orders the loaded list,
     * the pending list and the backlog, so all three use the same sort order.
     */
    private val lock = ItemOrderComparator()
    /**
     * The logger's child name ends with this queue's name, so eviction lines from different queues
     * can be told apart.
     */
    private val logger: LogSink = SharedRegistry.INSTANCE.cache
        .withTag(StringDecoder.decode(byteArrayOf(), 185))
        .child(decryptString(byteArrayOf(), 121) + name)

    // The loaded items are PriorityTaskQueue's primary queue and the pending ones its secondary, as getFirst serves them.
    private val items: ArrayList<Item> get() = primaryQueue()
    private val pending: ArrayList<Item> get() = secondaryQueue()
    /**
     * This is the same list as items, so the size check in linkNode compares against the loaded
     * list itself.
     */
    private val orderedItems: ArrayList<Item> get() = items

    /**
     * The initial value is computed on first access, not at construction. Being a StateFlow, it
     * passes a value on to collectors only when isActive flips, so repeated publishState calls
     * with the same result cost nothing.
     */
    private val stateHolder by lazy { MutableStateFlow(isActive()) }
    val backlog = Backlog(lock)

    /**
     * Keeps at most `priority` candidates in comparator order, guarded by its own monitor rather
     * than the queues lock.
     */
    class Backlog(val comparator: Comparator<Item>) {
        private val items = ArrayList<Item>(4)
        private val priority = 1

        // Returns true only when nothing was trimmed. With priority 1, offering a second item
        // always trims one entry and returns false, whether the trimmed entry is the candidate or
        // the older one.
        fun offer(candidate: Item): Boolean {
            synchronized(this) {
                SortedListUtils.insertSorted(items, candidate, comparator)
                val rejected = SortedListUtils.takeTail(items, priority)
                if (rejected.isEmpty()) {
                    return true
                }
                SortedListUtils.markMatching(rejected, candidate)
                return false
            }
        }

        fun pollNext(): Item? {
            synchronized(this) {
                if (items.isEmpty()) {
                    return null
                }
                // A done head is still removed, so a poll that returns null can still shrink the
                // backlog.
                val next = items.removeAt(0)
                return if (next.isDone()) null else next
            }
        }

        fun peekFirst(): Item? {
            synchronized(this) {
                val first = items.firstOrNull() ?: return null
                // Unlike pollNext, a done head is left in place here, so peekFirst keeps returning
                // null until it is polled or removed.
                return if (first.isDone()) null else first
            }
        }

        fun remove(item: Item): Boolean {
            synchronized(this) {
                return items.remove(item)
            }
        }
    }

    override fun getStatus(): Int = hardLimit

    /**
     * Example: with hardLimit 3 and three loaded items, this is true. With hardLimit 0 it is true
     * even for an empty list.
     */
    override fun isActive(): Boolean = items.size >= hardLimit

    override fun observeReady(): Flow<Boolean> = stateHolder

    private fun publishState() {
        stateHolder.tryEmit(isActive())
    }

    // After an offer, as enqueue and PriorityTaskQueue.linkNode do: publish the state, serve the waiting fetchers.
    private fun notifyChanged() {
        publishState()
        dispatchIfReady()
    }

    private fun evictAndCheck(list: ArrayList<Item>, tag: String, limit: Int, item: Item): Boolean {
        val (_, isInRemoved) = evictOverflow(list, tag, limit, item)
        return isInRemoved
    }

    // Trims the list to the limit; returns the removed entries and whether the item was among them.
    private fun evictOverflow(
        list: ArrayList<Item>,
        tag: String,
        limit: Int,
        item: Item
    ): Pair<List<Item>, Boolean> {
        val removed = SortedListUtils.takeTail(list, limit)
        if (removed.isEmpty()) {
            return removed to false
        }

        var firstInfo = ""
        try {
            val primary = list.first()
            firstInfo = StringDecoder.decode(byteArrayOf(), 16) + primary.id + StringDecoder.decode(byteArrayOf(), 230) + primary.state
        } catch (e: Exception) {
            // The log line is written without details of the first entry.
        }
        logger.log(decryptString(byteArrayOf(), 75) + tag + StringDecoder.decode(byteArrayOf(), 246) + limit + decryptString(byteArrayOf(), 194) + removed.size + StringDecoder.decode(byteArrayOf(), 11) + firstInfo + "]")
        if (SessionController.getInstance().isEnabled()) {
            removed.forEach { logger.debug(StringDecoder.decode(byteArrayOf(), 117) + tag + StringDecoder.decode(byteArrayOf(), 146) + it.state) }
        }
        SortedListUtils.markMatching(removed, item)

        return removed to removed.contains(item)
    }

    @Throws(AdLoadException::class)
    override fun getFirst(): Item {
        // If super throws AdLoadException, the state is not republished.
        val result = super.getFirst()
        publishState()
        return result
    }

    override fun enqueue(item: Item) {
        super.enqueue(item)
        publishState()
    }

    @Deprecated(message = "no need")
    open fun isNullEntry(item: Item?): Boolean = item == null

    override fun contains(item: Item): Boolean {
        // The state is republished after every call, whatever the result.
        val removed = super.contains(item)
        publishState()
        return removed
    }

    override fun linkNode(item: Item) {
        // This is read once, before the lock, and is used by the soft-limit check below.
        val isReady = item.state.isReady

        // Under the lock PriorityTaskQueue takes for its lists; the state is published and the fetchers served after it.
        val append = synchronized(queues) {
            if (item.status == Item.Status.PENDING) {
                SortedListUtils.insertSorted(pending, item, lock)
                // Once pending exceeds batchLimit (0 disables this), every ready entry is dropped
                // from the loaded list with a reason set, and then pending is trimmed. Example:
                // batchLimit 2 with three pending items trims one.
                if (batchLimit > 0 && pending.size > batchLimit) {
                    val iterator = items.iterator()
                    logger.debug(StringDecoder.decode(byteArrayOf(), 132))
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        if (entry.state.isReady) {
                            logger.debug(decryptString(byteArrayOf(), 209) + entry.state)
                            iterator.remove()
                            entry.setReason(decryptString(byteArrayOf(), 114))
                        }
                    }
                    if (evictAndCheck(pending, decryptString(byteArrayOf(), 176), batchLimit, item)) {
                        // This return leaves linkNode itself, so the trimmed item is neither
                        // released nor followed by a state publish or dispatch.
                        return
                    }
                }
                return@synchronized true
            }

            var insertionIndex = SortedListUtils.binarySearch(items, item, lock)
            if (insertionIndex < 0) {
                // A negative result from the search encodes the insertion point as -(point)-1.
                // Example: -4 becomes 3.
                insertionIndex = -insertionIndex - 1
            }

            // A ready item that would sort past softLimit while the list already exceeds it is
            // refused. Example: softLimit 5, six items, index 7. The list is trimmed to hardLimit
            // and only the state is published, since false skips appendItem.
            if (items.size > softLimit && isReady && insertionIndex > softLimit) {
                item.setReason(decryptString(byteArrayOf(), 77))
                SortedListUtils.takeTail(items, hardLimit)
                return@synchronized false
            }

            if (insertionIndex >= orderedItems.size) {
                items.add(item)
            } else {
                items.add(insertionIndex, item)
            }

            // maxQueued caps only ready entries. readyItems keeps the list's sort order, so
            // trimming it drops the lowest-ranked ready ones, and those same entries are then
            // removed from items.
            if (maxQueued > 0 && items.size > maxQueued) {
                val readyItems = ArrayList<Item>()
                for (candidate in items) {
                    if (candidate.state.isReady) {
                        readyItems.add(candidate)
                    }
                }
                if (readyItems.size > maxQueued) {
                    logger.debug(StringDecoder.decode(byteArrayOf(), 247) + items.size + decryptString(byteArrayOf(), 174) + readyItems.size + StringDecoder.decode(byteArrayOf(), 239) + maxQueued + "]")
                    val (removed, isInRemoved) = evictOverflow(readyItems, StringDecoder.decode(byteArrayOf(), 211), maxQueued, item)
                    if (removed.isNotEmpty()) {
                        val iterator = items.iterator()
                        while (iterator.hasNext()) {
                            if (removed.contains(iterator.next())) {
                                iterator.remove()
                            }
                        }
                    }
                    if (isInRemoved) {
                        return
                    }
                }
            }

            // This is a final cap on all loaded entries. A hardLimit of 0 turns it off.
            if (hardLimit > 0 && items.size > hardLimit) {
                if (evictAndCheck(items, StringDecoder.decode(byteArrayOf(), 163), hardLimit, item)) {
                    return
                }
            }

            true
        }
        // Both calls run after the queues lock is released. An added item is released and the
        // fetchers are served, while a refused one only triggers a publish and dispatch.
        if (append) appendItem(item) else notifyChanged()
    }

    /**
     * Subclasses that override this should still call notifyChanged, or the ready state and
     * waiting fetchers are left stale.
     */
    open fun appendItem(item: Item) {
        item.release()
        notifyChanged()
    }

    /**
     * 0 or less disables the ready-entry cap in linkNode.
     */
    var maxQueued: Int = 0
}
