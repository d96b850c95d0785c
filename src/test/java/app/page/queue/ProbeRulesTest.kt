/*
 * These are two rules for probe results. ResultPickLambda.combine keeps a success over a failure
 * in either order, and a complete result over an open one. DurationCheckCollector with threshold 5
 * lets a rank-6 result through, and it throws CancellationException for a failure, a rank of 5, or
 * an invalid result.
 */
package app.page.queue

import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProbeRulesTest {
    /**
     * The defaults make a valid, open result, so each case changes only the field it tests.
     */
    private fun result(rank: Int, valid: Boolean = true, complete: Boolean = false): ProbeResult = object : ProbeResult {
        override fun slot() = object : ProbeResult.Slot { override fun rank() = rank }
        override fun isValid() = valid
        override fun isComplete() = complete
        override fun sequence() = 0L
    }

    @Test
    fun pickPrefersSuccessThenACompleteResult() = runBlocking {
        val failed = Result.failure<ProbeResult>(IllegalStateException())
        val open = Result.success(result(1))
        val done = Result.success(result(1, complete = true))
        val pick = ResultPickLambda()
        assertEquals(open, pick.combine(failed, open))
        assertEquals(open, pick.combine(open, failed))
        assertEquals(done, pick.combine(open, done))
        assertEquals(done, pick.combine(done, open))
    }

    @Test
    fun durationCheckStopsOnFailureLowRankOrInvalid() = runBlocking {
        // Rank 6 passes and rank 5 fails, so a rank must be strictly above the threshold.
        val check = DurationCheckCollector(threshold = 5)
        check.emit(Result.success(result(6)))
        for (bad in listOf<Result<ProbeResult>>(Result.failure(IllegalStateException()), Result.success(result(5)), Result.success(result(9, valid = false)))) {
            // runCatching also catches CancellationException, which lets each bad input's
            // exception be inspected in turn.
            val thrown = runCatching { check.emit(bad) }.exceptionOrNull()
            assertTrue(thrown is CancellationException)
        }
    }
}
