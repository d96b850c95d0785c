/*
 * Shows a BaseDialogFragment subclass with isCanceledOnTouchOutside overridden to true. It sends
 * an ACTION_OUTSIDE event to the dialog and checks that the fragment is no longer added once the
 * main looper has run.
 */
package app.ui.base3

import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.ui.redpacket.binding.PacketListBaseBinding
import com.ginkgo.android.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A dialog that asks to be canceled on a touch outside it. */
@RunWith(RobolectricTestRunner::class)
class BaseDialogFragmentTest {
    class OutsideDialog : BaseDialogFragment<PacketListBaseBinding>(R.layout.gl) {
        override var isCanceledOnTouchOutside = true
    }

    @Test fun aTouchOutsideCancelsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = OutsideDialog()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The outside event goes straight to the dialog's onTouchEvent. The following idle lets
        // the fragment's removal finish before isAdded is read.
        dialog.requireDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isAdded)
    }
}
