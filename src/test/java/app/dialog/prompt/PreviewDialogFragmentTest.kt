package app.dialog.prompt

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.model.ValueCallback2
import app.log3.AppLogger
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.runtime.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The preview dialog: opens a widget route for its url and reports DONE to its caller when it closes. */
@RunWith(RobolectricTestRunner::class)
class PreviewDialogFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false // see loggerOn
    }

    // The app's logger is off until the privacy agreement (AppSessionManager sets it so); on, it loads xlog's
    // native libraries by hidden names and throws UnsatisfiedLinkError at each log line.
    @After
    fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The first commit's session factory opens sessions with an empty key that report no events.
    private fun pending() = ad.session.AdManager.getInstance().getPendingCount("")

    @Test
    fun theLauncherOpensACachedUrlsWidgetRouteAndClosingReportsDoneForTheUrl() {
        val routes = mutableListOf<Route<PageSession>>()
        val before = pending()
        DialogLauncher.showDialog("page-url", activity.supportFragmentManager, true, ValueCallback2 { routes += it })
        idle()
        val dialog = activity.supportFragmentManager.fragments.single() as PreviewDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(before + 1, pending())
        // The launcher opens a dialog that is not full screen, so without its loading view.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(com.ginkgo.android.R.id.preview_dialog_loadingview).visibility)
        assertTrue(routes.isEmpty())

        dialog.dismiss()
        idle()
        assertEquals(listOf(ClickEvent.DONE), routes.map { it.event })
        assertEquals("page-url", routes[0].value.tag)
    }

    @Test
    fun anUncachedUrlThatIsNotReadyIsPreloadedAndTheDialogClosesAtOnceWithCodeMinusTwo() {
        val events = mutableListOf<ClickEvent>()
        val codes = mutableListOf<Int>()
        val dialog = PreviewDialogFragment.createWithUrl("page-url", false, ValueCallback2 { events += it })

        dialog.showForResult(activity.supportFragmentManager, "preview").subscribe { codes += it }
        idle()

        assertEquals(listOf(-2), codes)
        assertEquals(listOf(ClickEvent.DONE), events)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aClosableUrlDialogIsNotFullScreenSoShowsNoLoadingView() {
        val dialog = PreviewDialogFragment.createWithUrl("page-url", true, ValueCallback2 { })
        dialog.show(activity.supportFragmentManager, "preview")
        idle()
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(com.ginkgo.android.R.id.preview_dialog_loadingview).visibility)
    }
}
