/*
 * Keeps an ordered queue of page slots built from bid items and publishes the head slot to
 * observers after every change. Each slot enters the queue idle (state 0). markInProgress, enqueue
 * and cancel move the matching slot to state 2, 1 or 8, and then publishFirst republishes the
 * first slot. Cancelled slots are removed, so the published head moves forward. All mutations
 * synchronize on the manager, and observe exposes the head as a flow of unwrapped PageSlot
 * results.
 */
package app.page.queue

import ad.sdk.bidding.BidItem
import app.codec2.decryptString
import app.config4.ResultInfo
import app.config5.ConfigHolder
import app.errors.ActivityTracker
import app.errors.ValueHolder
import app.log3.Logger
import com.tk.pws.StringDecoder
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageManager(val queueKey: ResultInfo, items: List<BidItem>) {
    /**
     * Holds the wrapped head slot, or null once the queue is empty.
     */
    private val currentFlow = ActivityTracker<ValueHolder<PageSlot>>()
    private val slots = LinkedList<PageSlot>()

    init {
        items.forEach {
            slots.add(PageSlot(page = it, state = 0))
        }
    }

    /**
     * Called after each state change so observers always see the current head; an empty queue
     * clears the value.
     */
    private fun publishFirst() {
        val current = slots.firstOrNull()
        if (current != null) {
            currentFlow.update(ValueHolder(current))
        } else {
            currentFlow.value = null
        }
    }

    @Synchronized
    fun markInProgress(candidate: BidItem) {
        Logger.log(
            ConfigHolder.getLogger(StringDecoder.decode(byteArrayOf(), 141)),
            queueKey.toString(),
            decryptString(byteArrayOf(), 167) + candidate + "]"
        )
        // Only the first matching slot changes; since match also compares rid ids, another BidItem
        // with the same rid id can select it.
        slots.firstOrNull { it.matches(candidate) }?.also {
            it.state = 2
        }
        publishFirst()
    }

    @Synchronized
    fun enqueue(candidate: BidItem, position: Int) {
        Logger.log(
            ConfigHolder.getLogger(decryptString(byteArrayOf(), 229)),
            queueKey.toString(),
            decryptString(byteArrayOf(), 250) + candidate + "]"
        )
        // Besides setting state 1, this stores the caller's position on the slot.
        slots.find { it.matches(candidate) }?.also {
            it.state = 1
            it.position = position
        }
        publishFirst()
    }

    @Synchronized
    fun findActive() = slots.find { it.isActive() }

    @Synchronized
    fun cancel(candidate: BidItem) {
        Logger.log(
            ConfigHolder.getLogger(StringDecoder.decode(byteArrayOf(), 251)),
            queueKey.toString(),
            StringDecoder.decode(byteArrayOf(), 119) + candidate + "]"
        )
        // Example: states [1, 8, 0] and cancelling the first slot gives [8, 8, 0]; the first two
        // are removed, the loop stops at the idle third slot, and cancelled slots before the match
        // remain.
        val iterator = slots.iterator()
        var enabled = false
        // From the matching slot on, drop cancelled slots until the first one that is not cancelled
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current.matches(candidate)) {
                current.state = 8
                enabled = true
            }
            if (enabled) {
                if (current.isCancelled()) {
                    iterator.remove()
                } else {
                    break
                }
            }
        }
        publishFirst()
    }

    fun observe(): Flow<Result<PageSlot>> {
        // The null check runs outside the lock, so publishFirst may run more than once; each run
        // republishes the current head.
        if (currentFlow.value == null) {
            synchronized(this) {
                publishFirst()
            }
        }
        return PageFlow(currentFlow.flow)
    }

    class PageFlow(private val flow: Flow<Result<ValueHolder<PageSlot>>>) :
        Flow<Result<PageSlot>> {
        override suspend fun collect(collector: FlowCollector<Result<PageSlot>>) {
            flow.collect(PageFlowCollector(collector))
        }

        class PageFlowCollector<T>(private val collector: FlowCollector<Result<PageSlot>>) :
            FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Unwraps the holder with requireValue so collectors receive the PageSlot itself;
                // failures are passed through with their exception.
                val asyncResult = (value as Result<ValueHolder<PageSlot>>)
                val item = if (asyncResult.isSuccess) {
                    Result.success(asyncResult.getOrThrow().requireValue())
                } else {
                    Result.failure(asyncResult.exceptionOrNull()!!)
                }
                collector.emit(item)
            }
        }
    }
}
