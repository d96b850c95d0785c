/*
 * Runs CountdownObserver against a real activity lifecycle, advancing the main looper's virtual
 * time by hand, to show that pausing the activity freezes the countdown and resuming continues it.
 */
package app.core.util.device

import android.os.Looper
import androidx.activity.ComponentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page countdown: it runs 3 seconds while its page is in front, stops while the page is paused, then goes on. */
@RunWith(RobolectricTestRunner::class)
class CountdownObserverTest {
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test fun countdownStopsWhilePagePaused() {
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var finished = 0
        val ticks = mutableListOf<Int>()
        CountdownObserver(page.get()).setCallbacks({ ticks += it }, { finished++ })
        // Trace: 1100 ms run before the pause. The 10 s while paused add nothing. After resuming,
        // 1000 ms more makes 2100, still short of 3000, and the next 1100 passes it.
        advance(1100)
        page.pause()
        advance(10_000)
        assertEquals(0, finished)
        page.resume()
        advance(1000)
        assertEquals(0, finished)
        advance(1100)
        assertEquals(1, finished)
        assertEquals(ticks.sortedDescending(), ticks)
    }
}
