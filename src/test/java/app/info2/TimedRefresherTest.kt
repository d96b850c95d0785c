package app.info2

import android.os.SystemClock
import app.sdk.core.analytics.AnalyticsHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The analytics poll: a flush on the module's worker thread at the retry policy's interval, and the one-minute flush retry. */
@RunWith(RobolectricTestRunner::class)
class TimedRefresherTest {
    private val refresher = TimedRefresher(EventTracker(UsageSyncer()), DeviceSessionTracker())
    private val worker = shadowOf(AnalyticsHub.instance.workerThread.looper)

    // Tasks due now (other tests' events, or the flush that a poll hands to the I/O dispatcher, which posts back to the
    // worker a moment later) run first, so only the delayed ones are read.
    private fun nextRunIn(): Long {
        var next = 0L
        for (attempt in 1..100) {
            worker.idle()
            Thread.sleep(10)
            next = worker.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > SystemClock.uptimeMillis()) break
        }
        return if (next == 0L) -1 else next - SystemClock.uptimeMillis()
    }

    @After fun restorePolicy() {
        refresher.stop()
        AnalyticsHub.instance.config.timeoutMs = 15_000L
    }

    @Test fun pollRepeatsAtThePolicyIntervalUntilStopped() {
        AnalyticsHub.instance.config.timeoutMs = 20_000L
        refresher.start()
        assertEquals(20_000L, nextRunIn())
        worker.idleFor(Duration.ofMillis(20_000L))
        assertEquals(20_000L, nextRunIn())
        refresher.stop()
        assertEquals(-1L, nextRunIn())
    }

    @Test fun shortPolicyTimeoutIsFlooredAtFiveSeconds() {
        AnalyticsHub.instance.config.timeoutMs = 1_000L
        refresher.start()
        assertEquals(5_000L, nextRunIn())
    }

    @Test fun aNewFlushRetryReplacesTheWaitingOne() {
        refresher.scheduleFlush()
        worker.idleFor(Duration.ofMillis(30_000L))
        refresher.scheduleFlush()
        assertEquals(60_000L, nextRunIn())
    }
}
