/*
 * Works on the dispatcher of the SharedRegistry singleton, whose chains are fetched by slot and
 * namespace, and on a standalone CacheRegistry chain. Items are built from an id and a priority.
 * KeyedFetcher gets the slotA request, a namespace and a callback. The first two tests show start
 * taking an item already on its chain at once, and otherwise receiving the next item linked.
 */
package app.fetch

import org.robolectric.RuntimeEnvironment
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.item.Item
import app.cache.key.StatusRecord
import app.log3.AppLogger
import app.registry.CacheRegistry
import app.registry.SharedRegistry
import app.request.core.Request2
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A slot's fetcher waits on its namespace's chain in the shared cache store and takes its best loaded ad. */
@RunWith(RobolectricTestRunner::class)
class KeyedFetcherTest {
    /**
     * The request's session handle names slotA, which is the slot the fetcher takes from.
     */
    private val request = Request2(1).apply {
        sessionHandle = RequestBuilder(RuntimeEnvironment.getApplication(), "slotA")
    }

    // The app's logger is off until the privacy agreement; on, it loads xlog's native library.
    @Before fun loggerOff() { AppLogger.getInstance().isEnabled = false }
    /**
     * Turns the shared logger back on for whatever runs after this test.
     */
    @After fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    private fun item(id: String, priority: Int) =
        Item(id, "label", id, request, StatusRecord().apply { setPriority(priority) })

    @Test
    fun aFetcherTakesTheHighestPriorityItemOfItsNamespace() {
        val chain = SharedRegistry.INSTANCE.dispatcher.getEntry("slotA", "feed")
        chain.linkNode(item("low", 1))
        chain.linkNode(item("high", 5))
        val taken = mutableListOf<String>()
        KeyedFetcher(request, "feed") { taken += it.id }.start()
        // Priority 5 beats 1: start hands high to the callback at once and removes it from the
        // chain.
        assertEquals(listOf("high"), taken)
        assertEquals(listOf("low"), chain.createSnapshot().map { it.id })
        // The feed chain of another slot stays empty, so chains are kept apart by slot.
        assertTrue(SharedRegistry.INSTANCE.dispatcher.getEntry("slotB", "feed").isEmpty2())
    }

    @Test
    fun aWaitingFetcherTakesTheFirstItemOffered() {
        val taken = mutableListOf<String>()
        // The wait chain is empty, so start takes nothing. Linking an item afterwards delivers it
        // straight to the waiting fetcher.
        KeyedFetcher(request, "wait") { taken += it.id }.start()
        SharedRegistry.INSTANCE.dispatcher.getEntry("slotA", "wait").linkNode(item("first", 1))
        assertEquals(listOf("first"), taken)
    }

    @Test
    fun aFullChainDropsItsLowestPriorityItem() {
        val chain = CacheRegistry().createLoader("slotC") // a hard limit of 10
        (1..11).forEach { chain.linkNode(item("i$it", it)) }
        assertEquals((11 downTo 2).map { "i$it" }, chain.createSnapshot().map { it.id })
    }
}
