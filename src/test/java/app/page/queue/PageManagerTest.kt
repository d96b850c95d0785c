package app.page.queue

import ad.sdk.bidding.BidItem
import app.config4.ResultInfo
import app.log3.AppLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bid queue of one request: its head slot is published, slots are found by item or rid id, cancels drop them. */
@RunWith(RobolectricTestRunner::class)
class PageManagerTest {
    private val key = object : ResultInfo {
        override fun isDone() = false
        override fun getCode() = "q"
        override fun getMessage() = ""
    }

    // The app's logger is off until the privacy agreement (AppSessionManager sets it so); on, it loads xlog's
    // native libraries by hidden names and throws UnsatisfiedLinkError at each log line.
    @Before
    fun loggerOff() { AppLogger.getInstance().isEnabled = false }

    @After
    fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    private fun bid(rid: String, cpm: String) = BidItem().apply { setRidId(rid); setCpm(cpm) }

    private fun head(queue: PageManager) = runBlocking { queue.observe().first() }.getOrThrow().page

    @Test
    fun headIsServedInOrderAndCancellingTheRunningHeadMovesToTheNext() {
        val a = bid("a", "1.0")
        val b = bid("b", "3.0")
        val queue = PageManager(key, listOf(a, b, bid("c", "2.0")))
        assertSame(a, head(queue))
        assertNull(queue.findActive())

        queue.markInProgress(a)
        assertSame(a, queue.findActive()!!.page)
        assertTrue(queue.findActive()!!.isInProgress())

        queue.cancel(a)
        assertSame(b, head(queue))
        assertNull(queue.findActive())
    }

    @Test
    fun anotherItemWithTheSameRidIdEnqueuesTheQueuedSlot() {
        val a = bid("a", "1.0")
        val b = bid("b", "2.0")
        val queue = PageManager(key, listOf(a, b))

        queue.enqueue(bid("b", "9.0"), 3)

        val active = queue.findActive()!!
        assertSame(b, active.page)
        assertEquals(3, active.position)
        assertTrue(active.isWaiting())
        assertSame(a, head(queue))
    }

    @Test
    fun cancellingAMiddleSlotDropsOnlyThatSlot() {
        val a = bid("a", "1.0")
        val b = bid("b", "2.0")
        val c = bid("c", "3.0")
        val queue = PageManager(key, listOf(a, b, c))

        queue.cancel(b)
        assertSame(a, head(queue))
        queue.cancel(a)
        assertSame(c, head(queue))
    }
}
