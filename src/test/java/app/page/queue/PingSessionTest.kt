/*
 * PingSession holds one bidding round's running state, built here on a fake round that records its
 * stop and complete calls. One case feeds it probes whose latest results differ only in sequence
 * and checks which one selectBest returns. The other starts the budget with schedule, moves the
 * shadow clock, and traces computeDelay against the round's 1000 ms budget until it is spent and
 * the round is ended.
 */
package app.page.queue

import app.ads.request.config.slot.IndexedLabel
import app.config4.ResultInfo
import app.page.core.impl.status.ResultCodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Collections

/** One bidding round's running state: the later of its two probes' results is the best, and its time budget bounds each wait and ends the round. */
@RunWith(RobolectricTestRunner::class)
class PingSessionTest {
    /**
     * Synchronized because the stop and the complete are added on the round's worker thread while
     * the test thread polls the list's size.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Members this test does not need throw UnsupportedOperationException.
     */
    private val round = object : ProbeController() {
        override fun logTag() = "round"
        override fun request(): ResultInfo = throw UnsupportedOperationException()
        // State 1 is the round that delivered nothing (see StopActionTest), so the ended round is
        // completed with the primary code in both places.
        override fun state() = 1
        override fun stop() { calls += "stop" }
        override fun complete(code: Int, fallbackCode: Int) { calls += "complete $code $fallbackCode" }
        override fun dispatchError(error: IndexedLabel) {}
        override fun adCache(): AdCache = throw UnsupportedOperationException()
        // The 1000 ms total budget is the figure every delay below is taken from.
        override fun settings(): Settings = object : Settings {
            override fun totalBudgetMs() = 1000L
            override fun probeTimeoutMs() = 300L
        }
        override fun pingSession(): PingSession = throw UnsupportedOperationException()
    }
    private val session = PingSession(round, object : ResultInfo {
        override fun isDone() = false
        override fun getCode() = "q"
        override fun getMessage() = ""
    })

    /**
     * The two results differ only in sequence (rank 1, valid, not complete), so the sequence alone
     * decides which one wins.
     */
    private fun result(seq: Long): ProbeResult = object : ProbeResult {
        override fun slot() = object : ProbeResult.Slot { override fun rank() = 1 }
        override fun isValid() = true
        override fun isComplete() = false
        override fun sequence() = seq
    }

    /**
     * One object serves as both Probe and Candidate so that either setter accepts it. Its results
     * flow is empty, and only latestResult feeds the choice.
     */
    private fun source(latest: ProbeResult?) = object : ProbeController.Probe, ProbeController.Candidate {
        override fun results(): Flow<Result<ProbeResult>> = emptyFlow()
        override fun latestResult() = latest
        override fun cancel() {}
    }

    /**
     * Trace: no probes gives null; the fallback alone gives late; adding an early secondary still
     * gives late; swapping them gives late; with the fallback cleared, the secondary's late stands
     * alone.
     */
    @Test fun theResultWithTheHigherSequenceIsTheBestAndALoneResultIsTakenAsItIs() {
        val early = result(1)
        val late = result(2)
        assertNull(session.selectBest())
        session.setFallbackProbe(source(late))
        assertSame(late, session.selectBest())
        session.setSecondaryProbe(source(early))
        assertSame(late, session.selectBest())
        session.setFallbackProbe(source(early))
        session.setSecondaryProbe(source(late))
        assertSame(late, session.selectBest())
        session.setFallbackProbe(null)
        assertSame(late, session.selectBest())
    }

    /**
     * schedule starts the budget, and the shadow clock then moves it by hand.
     */
    @Test fun theBudgetBoundsEachWaitAndStopsTheRoundWhenSpent() {
        session.schedule()
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        // 1000 - 400 leaves 600 ms. A requested 0 gets the whole 600, 900 is cut down to 600, and
        // 200 fits, so it stays 200.
        assertEquals(600L, session.computeDelay(0L))
        assertEquals(600L, session.computeDelay(900L))
        assertEquals(200L, session.computeDelay(200L))
        // While budget is left, nothing stops the round.
        assertEquals(emptyList<String>(), calls)

        // 400 + 700 = 1100 ms passes the 1000 ms budget.
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        // A spent budget gives 0 and also ends the round. The poll that follows allows up to 5 s
        // for that work to arrive.
        assertEquals(0L, session.computeDelay(200L))
        val deadline = System.currentTimeMillis() + 5000
        while (calls.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(5) // the stop runs on the round's worker thread
        val own = ResultCodes.instance.primary()
        assertEquals(listOf("stop", "complete $own $own"), calls)
    }
}
