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

    // Tasks that other tests' events left due now run first, so only the delayed ones are read.
    private fun nextRunIn(): Long {
        worker.idle()
        return worker.nextScheduledTaskTime.toMillis().let { if (it == 0L) -1 else it - SystemClock.uptimeMillis() }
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
