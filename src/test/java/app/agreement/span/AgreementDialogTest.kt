package app.agreement.span

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.feature.main.databinding.ShortCardBinding
import app.log3.AppLogger
import app.router.Router2
import app.ui.base6.useTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The agreement dialog: agreeing needs the box ticked; then it reports agreed (-1) and closes; declining reports -2. */
@RunWith(RobolectricTestRunner::class)
class AgreementDialogTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native libraries by hidden names.
    @After fun loggerBack() { AppLogger.getInstance().isEnabled = true }

    private fun open(): Pair<AgreementDialog, MutableList<Int>> {
        useTestApplication()
        // as the app's start: it themes the Application, whose accent colours the policy links (else a hidden fallback colour)
        app.module.core.app.AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false
        Router2.init(RuntimeEnvironment.getApplication()) // as the app's start loads the routes
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AgreementDialog.newInstance()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "agreement").subscribe { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to results
    }

    private fun AgreementDialog.views() = DataBindingUtil.getBinding<ShortCardBinding>(requireView())!!

    @Test fun agreeingNeedsTheTickedBoxThenReportsAgreedAndCloses() {
        val (dialog, results) = open()
        val views = dialog.views()

        views.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        assertEquals(emptyList<Int>(), results)

        views.agreeCheckBox.isChecked = true
        views.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-1), results)
        assertTrue(!dialog.isAdded)
    }

    @Test fun decliningReportsDeclined() {
        val (dialog, results) = open()
        dialog.views().declineButton.performClick()
        assertEquals(listOf(-2), results)
    }
}
