package app.web.browser

import ads.nativead.render.ResultDispatcher
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.manager.RequestManager
import app.ads.request.config.slot.DownloadTask
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.RequestBuilder
import app.core.model.ValueCallback2
import app.log3.AppLogger
import app.page.controller.Route
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.page.model.RouteTarget
import app.runtime.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The browser page's ad: loaded into the page's layout through the ad manager, its events mapped to page routes;
 *  and the page's WebView settings. */
@RunWith(RobolectricTestRunner::class)
class BrowserShowAdTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false // see loggerOn
    }

    // The app's logger is off until the privacy agreement (AppSessionManager sets it so); on, it loads xlog's
    // native libraries by hidden names and throws UnsatisfiedLinkError at each log line.
    @After
    fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    // The first commit's session factory opens sessions with an empty key that report no events.
    private fun pending() = ad.session.AdManager.getInstance().getPendingCount("")

    @Test
    fun showAdOpensOnePendingAdSessionAndNoRouteArrivesBeforeTheSessionReports() {
        val routes = mutableListOf<Route<RouteTarget>>()
        val interceptor = ValueCallback2<Route<RouteTarget>> { routes += it }
        RequestManager.instance.addInterceptor(interceptor)
        val before = pending()

        BrowserViewModel().showAd(activity, FrameLayout(activity))
        shadowOf(Looper.getMainLooper()).idle()
        RequestManager.instance.removeInterceptor(interceptor)

        assertEquals(before + 1, pending())
        assertTrue(routes.isEmpty())
    }

    @Test
    fun aRefreshEventReachesThePageAsLoadingThenRefreshAndAnIdleEventNotAtAll() {
        val routes = mutableListOf<Route<PageSession>>()
        val dispatcher = ResultDispatcher(ValueCallback2 { routes += it })
        val request = RequestBuilder(activity, "page", activity)

        dispatcher.accept(DownloadTask(request, EventType.IDLE))
        dispatcher.accept(DownloadTask(request, EventType.PAGE_REFRESH))

        assertEquals(listOf(ClickEvent.LOADING, ClickEvent.REFRESH), routes.map { it.event })
        assertSame(activity, routes[1].value.owner)
    }

    @Test
    fun theConfiguredWebViewNeverLoadsHttpContentIntoAnHttpsPage() {
        val view = WebView(activity)

        BrowserViewModel().configureSettings(view)

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
    }
}
