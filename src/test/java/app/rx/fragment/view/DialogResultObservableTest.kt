/*
 * Shows a dialog under a tag through ChartViewModel and lets the main looper commit it, then asks
 * again under the same tag and expects the stream to emit 0 and complete at once.
 */
package app.rx.fragment.view

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A dialog asked for under a tag already in the manager answers the default result at once. */
@RunWith(RobolectricTestRunner::class)
class DialogResultObservableTest {
    @Test fun aTagAlreadyShownGetsTheDefaultResultAndCompletes() {
        val fm = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        ChartViewModel().showDialogForResult(fm, "tip", AppCompatDialogFragment())
        // Idling commits the first dialog, so the second call finds the tag in the manager.
        shadowOf(Looper.getMainLooper()).idle()

        val results = mutableListOf<Int>()
        var completed = false
        ChartViewModel().showDialogForResult(fm, "tip", AppCompatDialogFragment()).subscribe({ results += it }, { throw it }, { completed = true })

        // Both checks run right after subscribe, with no looper idling, so the default result must
        // be delivered synchronously.
        assertEquals(listOf(0), results)
        assertTrue(completed)
    }
}
