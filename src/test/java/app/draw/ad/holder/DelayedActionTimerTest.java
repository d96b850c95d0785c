/*
 * Tests DelayedActionTimer on the main looper's virtual clock, counting how often each timeout
 * fires across schedule, pause, resume and cancel. The second argument to schedule picks the
 * callback: 1 is counted in fired[0] and 2 in fired[1].
 */
package app.draw.ad.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The draw-video ad timer: a pause keeps the time left, a resume fires once after just that time. */
@RunWith(RobolectricTestRunner.class)
public class DelayedActionTimerTest {
    /**
     * Counts for onFirstTimeout and onSecondTimeout, in that order.
     */
    private final int[] fired = new int[2];
    private final DelayedActionTimer.TimerCallback callback = new DelayedActionTimer.TimerCallback() {
        @Override public void onFirstTimeout() { fired[0]++; }
        @Override public void onSecondTimeout() { fired[1]++; }
    };

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pausedTimeDoesNotCount() {
        DelayedActionTimer timer = new DelayedActionTimer();
        timer.schedule(callback, 1, 3000);
        advance(1200);
        timer.pause();
        advance(5000);
        assertEquals(0, fired[0]);
        timer.resume();
        // 3000 − 1200 = 1800 ms remain after the pause, so 1799 ms is one short and the next 1 ms
        // fires it.
        advance(1799);
        assertEquals(0, fired[0]);
        advance(1);
        assertEquals(1, fired[0]);
        timer.resume();
        advance(5000);
        assertEquals("a second resume schedules nothing", 1, fired[0]);
    }

    @Test
    public void cancelDropsThePendingTimeout() {
        DelayedActionTimer timer = new DelayedActionTimer();
        // Type 2 maps to onSecondTimeout, hence the check on fired[1].
        timer.schedule(callback, 2, 1000);
        timer.cancel();
        advance(2000);
        assertEquals(0, fired[1]);
    }
}
