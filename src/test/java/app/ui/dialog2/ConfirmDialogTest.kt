/*
 * Shows ConfirmDialog for a result in a bare AppCompatActivity, clicks one of its buttons and
 * collects what the result stream emits. The negative button gives -1 and the positive button -2,
 * and either click removes the fragment. Each answer call builds a fresh activity and dialog.
 */
package app.ui.dialog2

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start screen's leave dialog (StartupActivity.showProgressDialog): stay answers -1, leave -2, each closes it. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    private fun answer(button: Int): List<Int> {
        // The app's Application sets the component that AppDimens sizes the dialog through.
        useTestApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ConfirmDialog.newInstance()
        val answers = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "confirm").subscribe { answers += it }
        // Idling lets the show transaction run, so dialog!! and its buttons exist.
        shadowOf(Looper.getMainLooper()).idle()
        // The button is looked up in the dialog's own view tree, not the activity's.
        dialog.dialog!!.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded is false after the idle, so the click also dismissed the dialog.
        assertFalse(dialog.isAdded)
        return answers
    }

    @Test fun stayAndLeaveAnswerTheirCodesAndClose() {
        assertEquals(listOf(-1), answer(R.id.dialog_confirm_negativebutton))
        assertEquals(listOf(-2), answer(R.id.dialog_confirm_positivebutton))
    }
}
