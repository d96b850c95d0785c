package ad.setdialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper preview's "set as" dialog (PreviewFragment.showShareDialog): it answers the chosen target after its ad. */
@RunWith(RobolectricTestRunner::class)
class SetDialogFragmentTest {
    private fun choose(pick: (SetDialogFragment) -> Unit): Pair<SetDialogFragment, List<Int>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SetDialogFragment()
        val answers = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "").subscribe { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        pick(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to answers
    }

    // Its desktop and lock-screen choices first preload an ad, whose session (ad.session.SessionFactory) reports no
    // event, so the dialog never answers them; only the close path is tested here.
    @Test fun closeDismissesWithoutAnAnswer() {
        val (dialog, answers) = choose { it.binding.close.performClick() }
        assertFalse(dialog.isAdded)
        assertEquals(emptyList<Int>(), answers)
    }
}
