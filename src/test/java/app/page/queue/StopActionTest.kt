/*
 * StopAction.run is driven on a fake round in a given state, and the order of calls it makes is
 * checked. Every round is stopped first. It is then completed with the primary code twice in state
 * 1, or with the secondary code and then the primary in state 2.
 */
package app.page.queue

import app.ads.request.config.slot.IndexedLabel
import app.config4.ResultInfo
import app.page.core.impl.status.ResultCodes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A bidding round's timeout: the round is stopped, then completed with codes that depend on whether it delivered. */
class StopActionTest {
    /**
     * The round records stop, complete and error in call order. Its state is fixed at
     * construction.
     */
    private class Round(private val state: Int) : ProbeController() {
        val calls = mutableListOf<String>()
        override fun logTag() = "round"
        override fun request(): ResultInfo = throw UnsupportedOperationException()
        override fun state() = state
        override fun stop() { calls += "stop" }
        override fun complete(code: Int, fallbackCode: Int) { calls += "complete $code $fallbackCode" }
        override fun dispatchError(error: IndexedLabel) { calls += "error" }
        override fun adCache(): AdCache = throw UnsupportedOperationException()
        override fun settings(): Settings = throw UnsupportedOperationException()
        override fun pingSession(): PingSession = throw UnsupportedOperationException()
    }

    /**
     * Both codes are read from the shared ResultCodes instance, so the expectations follow
     * whatever values it holds.
     */
    private val own = ResultCodes.instance.primary()
    private val delivered = ResultCodes.instance.secondary()

    /**
     * runBlocking waits for the suspending action to finish before the recorded calls are
     * returned.
     */
    private fun timeout(state: Int) = Round(state).also { runBlocking { StopAction(it).run() } }.calls

    @Test
    fun aRoundThatDeliveredNothingIsStoppedThenCompletedWithItsOwnCode() {
        assertEquals(listOf("stop", "complete $own $own"), timeout(state = 1))
    }

    @Test
    fun aRoundThatAlreadyDeliveredIsCompletedWithTheSecondaryCode() {
        // Only the first code changes with state 2. The fallback code stays the primary one.
        assertEquals(listOf("stop", "complete $delivered $own"), timeout(state = 2))
    }
}
