/*
 * One Robolectric test. It calls showDialog under a tag, idles the main looper so the add commits,
 * then calls showDialog on a fresh presenter under the same tag and collects that stream's values
 * and completion.
 */
package app.dialog2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A presenter asked to show a dialog under a tag already in the manager answers its default result at once. */
@RunWith(RobolectricTestRunner::class)
class FragmentDialogObservableTest {
    @Test fun aTagAlreadyShownGetsTheDefaultResultAndCompletes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        IntPresenter().showDialog(fm, "tip", AppCompatDialogFragment())
        // Idling lets the first fragment's add commit, so the manager already holds the tag when
        // the second call checks it.
        shadowOf(Looper.getMainLooper()).idle()

        val second = AppCompatDialogFragment()
        val results = mutableListOf<Int>()
        var completed = false
        IntPresenter().showDialog(fm, "tip", second).subscribe({ results += it }, { throw it }, { completed = true })
        shadowOf(Looper.getMainLooper()).idle()

        // 0 is the value the refused call emits in place of a user's result, and it emits it
        // exactly once.
        assertEquals(listOf(0), results)
        assertTrue(completed)
        assertFalse(second.isAdded)
    }
}
