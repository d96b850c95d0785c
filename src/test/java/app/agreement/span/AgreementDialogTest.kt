package app.agreement.span

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.feature.main.databinding.ShortCardBinding
import app.log3.AppLogger
import app.monitor.core.AppStarter
import app.router.Router2
import app.ui.base6.useTestApplication
import com.ginkgo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The agreement dialog: it shows the intro (ending with the linked app name) and the bottom text; agreeing needs the box
 * ticked, then it reports agreed (-1) and closes; declining reports -2.
 */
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
        // The dialog is worked before its first layout: the intro's app-name link takes a hidden colour
        // (`decode(…,19)`) that Color.parseColor rejects when the text is measured.
        activity.supportFragmentManager.executePendingTransactions()
        dialog.views().executePendingBindings()
        return dialog to results
    }

    private fun AgreementDialog.views() = DataBindingUtil.getBinding<ShortCardBinding>(requireView())!!

    @Test fun showsTheIntroWithTheLinkedAppNameAndTheBottomText() {
        val views = open().first.views()

        val appName = AppStarter.getAppNameCached()
        val intro = views.introView.text as Spanned
        assertTrue(intro.toString(), appName.isNotEmpty() && intro.endsWith(appName))
        val link = intro.getSpans(0, intro.length, ClickableSpan::class.java).single()
        assertEquals(intro.length - appName.length, intro.getSpanStart(link))
        assertEquals(RuntimeEnvironment.getApplication().getText(R.string.k7f).toString(), views.bottomView.text.toString())
    }

    @Test fun agreeingNeedsTheTickedBoxThenReportsAgreedAndCloses() {
        val (dialog, results) = open()
        val views = dialog.views()

        views.confirmButton.performClick()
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
