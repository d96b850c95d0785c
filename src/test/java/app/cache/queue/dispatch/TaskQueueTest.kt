/*
 * Fills a cache registry's chain with 20000 items on the test thread while a second thread keeps
 * reading it. It then checks that nothing but AdLoadException was thrown and that no item was
 * taken twice. The reader alternates between getFirst and contains until the writer sets the
 * shared flag.
 */
package app.cache.queue.dispatch

import app.ad.loader.AdLoadException
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.item.Item
import app.cache.key.StatusRecord
import app.log3.AppLogger
import app.registry.CacheRegistry
import app.request.core.Request2
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A slot's chain is linked on one thread and read on another: its lists stay whole. */
@RunWith(RobolectricTestRunner::class)
class TaskQueueTest {
    private val request = Request2(1).apply {
        sessionHandle = RequestBuilder(RuntimeEnvironment.getApplication(), "slotR")
    }

    // The app's logger is off until the privacy agreement; on, it loads xlog's native library.
    @Before fun loggerOff() { AppLogger.getInstance().isEnabled = false }
    @After fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    @Test
    fun linkingWhileAnotherThreadTakesAndRemovesKeepsTheChainWhole() {
        val chain = CacheRegistry().createLoader("race")
        // Priorities cycle through 0 to 6, so many items share a priority while they are being
        // linked.
        val all = (1..20000).map { Item("i$it", "label", "i$it", request, StatusRecord().apply { setPriority(it % 7) }) }
        val errors = ConcurrentLinkedQueue<Throwable>()
        val taken = ConcurrentLinkedQueue<Item?>()
        val linked = AtomicBoolean(false)
        val reader = thread {
            var n = 0
            while (!linked.get()) {
                try {
                    // Even counts take the first item and odd ones probe membership; n has already
                    // been incremented when it picks the item to probe.
                    if (n++ % 2 == 0) taken += chain.getFirst() else chain.contains(all[n % all.size])
                } catch (e: AdLoadException) {
                } catch (e: Throwable) { errors += e }
            }
        }
        try { all.forEach { chain.linkNode(it) } } catch (e: Throwable) { errors += e }
        linked.set(true)
        // Joining before asserting makes every entry the reader added visible in the queues.
        reader.join()
        assertEquals(emptyList<Throwable>(), errors.toList())
        // Equal sizes mean the taken list holds no null and no item twice, because either would
        // make the set smaller.
        assertEquals(taken.size, taken.filterNotNull().toSet().size)
    }
}
