/*
 * Checks how ProgressView behaves: show does nothing before options are set; after options, show
 * adds one child sized and placed from the target bounds, even when called twice; removeHighlight
 * empties the view, clears shown and takes it out of its parent.
 */
package app.stepper.ui

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The guide mask shows only once it has options, adds its views once, and leaves its parent when removed. */
@RunWith(RobolectricTestRunner::class)
class ProgressViewTest {
    @Test
    fun showNeedsOptionsAddsTheMaskOnceAndRemoveDetaches() {
        val context = RuntimeEnvironment.getApplication()
        val guide = ProgressView(context)
        guide.show()
        assertFalse(guide.shown)
        assertEquals(0, guide.childCount)

        // The target sits at (10, 200) with size 40 by 30; the mask's width of 40 and left margin
        // of 10 below come from the size's first entry and the location's first entry.
        val bounds = SpotlightOptions.TargetBounds.create().setLocation(intArrayOf(10, 200)).setSize(intArrayOf(40, 30))
        guide.setOptions(SpotlightOptions.create().setTargetBounds(bounds))
        val parent = FrameLayout(context)
        parent.addView(guide)
        guide.show()
        guide.show()
        assertTrue(guide.shown)
        assertEquals(1, guide.childCount)
        val mask = guide.getChildAt(0).layoutParams as ConstraintLayout.LayoutParams
        assertEquals(40, mask.width)
        assertEquals(10, mask.leftMargin)

        guide.removeHighlight()
        assertFalse(guide.shown)
        assertEquals(0, guide.childCount)
        assertNull(guide.parent)
    }
}
