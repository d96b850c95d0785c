/*
 * Drives a StepView through its steps with synthetic taps under Robolectric. The view is built
 * from a map of step keys to target bounds, started on step 1, and each tap advances it; "step2"
 * has no entry, so one tap lands on step 3. A tap on the last present step ends the sequence. The
 * end listener counts completions, and the progress view's parent shows whether it is still
 * attached.
 */
package app.stepper.ui

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StepViewTest {

    private fun tap(view: StepView) {
        val now = SystemClock.uptimeMillis()
        // A single ACTION_UP at (0,0) with equal down and event times; the test relies on StepView
        // advancing on this event alone.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun tapsShowThePresentStepsInOrderThenEnd() {
        val target = SpotlightOptions.TargetBounds.create().setLocation(intArrayOf(10, 40)).setSize(intArrayOf(100, 60))
        // Both present steps share one bounds object, which lets assertSame below check the
        // config's bounds by identity.
        val view = StepView(RuntimeEnvironment.getApplication(), hashMapOf("step1" to target, "step3" to target))
        var ended = 0
        view.setEndListener { ended++ }

        view.start()
        assertEquals(1, view.currentStep)
        assertSame(view, view.progressView.parent)
        assertSame(target, view.config.getTargetBounds())

        // step2 is absent, so a tap goes straight to step 3
        tap(view)
        assertEquals(3, view.currentStep)
        assertEquals(0, ended)

        // Step 3 is the last present key, so this tap ends the sequence: ended becomes 1 and the
        // progress view is detached.
        tap(view)
        assertEquals(1, ended)
        assertNull(view.progressView.parent)
    }
}
