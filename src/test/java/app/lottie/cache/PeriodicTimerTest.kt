/*
 * Drives a PeriodicTimer on a Robolectric activity that is created and started but not yet
 * resumed, so each test decides when counting may begin by calling resume. Time passes only
 * through runFor, which alternates draining the main looper with short real sleeps, so the timer's
 * posted work runs in order on the test thread.
 */
package app.lottie.cache

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reward countdowns: ticks from start to end while the screen is resumed, paused with it. */
@RunWith(RobolectricTestRunner::class)
class PeriodicTimerTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()

    /**
     * Runs at most ms / 5 rounds of idle plus a 5 ms sleep, stopping early once until() is true;
     * runFor(3000) is up to 600 rounds.
     */
    private fun runFor(ms: Long, until: () -> Boolean = { false }) {
        var left = ms / 5
        while (!until() && left-- > 0) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    @Test fun countsDownToEndAndFinishesOnce() {
        val ticks = mutableListOf<Long>()
        val finished = mutableListOf<Long>()
        PeriodicTimer(controller.get(), 3, 0, 1, 20).addStartListener { _, v -> ticks += v }.addTickListener { _, v -> finished += v }
        controller.resume()
        runFor(3000) { finished.isNotEmpty() }
        runFor(100)
        assertEquals(listOf(3L, 2L, 1L, 0L), ticks)
        assertEquals(listOf(0L), finished)
    }

    @Test fun pausedScreenStopsTheCountAndResumeGoesOn() {
        val ticks = mutableListOf<Long>()
        PeriodicTimer(controller.get(), 0, 1000, 1, 20).addStartListener { _, v -> ticks += v }
        controller.resume()
        runFor(3000) { ticks.size >= 2 }
        controller.pause()
        // A copy, since ticks would keep growing if the pause failed to stop the count.
        val seen = ticks.toList()
        runFor(150)
        assertEquals(seen, ticks)

        controller.resume()
        runFor(3000) { ticks.size > seen.size }
        assertEquals(seen.last() + 1, ticks[seen.size])
    }
}
