package app.ui.sheet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission explanation dialog: shown while the permission is missing, its confirm button closes it with "not granted". */
@RunWith(RobolectricTestRunner::class)
class TextCopyDialogTest {
    @Test fun confirmClosesTheDialogAndAnswersNotGranted() {
        // The app's Application sets the component that DisplayUtil sizes the dialog through.
        useTestApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val dialog = TextCopyDialog.newInstance("title", "content") { answers += it }

        dialog.show(activity.supportFragmentManager, "msg", activity.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertTrue(answers.isEmpty())

        dialog.dialog!!.findViewById<android.view.View>(R.id.text_copy_dialog_confirmbutton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false), answers)
        assertFalse(dialog.isAdded)
    }
}
