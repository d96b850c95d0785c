/*
 * Robolectric tests of the dialog base class, run through a minimal subclass. showForResult adds
 * the dialog to the activity's fragment manager and returns a stream. Setting a result code and
 * then dismissing should deliver one result and complete the stream. A second show under a tag
 * that is already present should be refused. HeightDialog supplies a binding over an empty
 * FrameLayout and a fixed height, so the window's size can be checked. Each step idles the main
 * looper so that queued fragment transactions and dialog work run before the asserts.
 */
package app.dialog2

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A binding with no variables over a plain frame. */
class FrameBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * Every binding hook is a no-op or reports no change, since the frame has no variables to
     * bind.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

/** The agreement dialogs' base: a dialog of a set height that reports a result code. */
class HeightDialog : app.ui.base.common.dialog.BaseDialogFragment() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        FrameBinding(FrameLayout(inflater.context))
    /**
     * The first test expects to find this value as the shown window's layout height.
     */
    override fun getDialogHeight() = 321
}

@RunWith(RobolectricTestRunner::class)
class BaseDialogFlowTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity and
     * fragment manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showSizesWindowThenResultReachesObserverAndDismissRemovesIt() {
        val dialog = HeightDialog()
        val results = mutableListOf<Int>()
        var completed = false
        dialog.showForResult(activity.supportFragmentManager, "agreement")
            .subscribe({ results += it }, { throw it }, { completed = true })
        idle()
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(321, dialog.dialog!!.window!!.attributes.height)

        // The code is set before dismissing. The single emission and the completion are both
        // checked only after the looper has run the removal.
        dialog.setResultCode(-1)
        dialog.dismiss()
        idle()
        assertEquals(listOf(-1), results)
        assertFalse(dialog.isAdded)
        assertTrue("the observer completes when the dialog is destroyed", completed)
    }

    @Test
    fun aSecondDialogUnderATagAlreadyShownIsNotAddedAndItsResultsEndAtOnce() {
        // showDialog returns true when it adds the dialog, and this first dialog then holds the
        // tag.
        assertTrue(HeightDialog().showDialog(activity.supportFragmentManager, "agreement"))
        idle()
        val second = HeightDialog()
        var completed = false
        second.showForResult(activity.supportFragmentManager, "agreement").subscribe({}, { throw it }, { completed = true })
        idle()
        assertTrue(completed)
        assertFalse(second.isAdded)
        // Only the first dialog is in the manager, so the refused second one left no fragment
        // behind.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }
}
