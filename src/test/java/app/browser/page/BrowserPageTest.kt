/*
 * Two Robolectric tests for browser pages. In the first, WebViewModel is set up on a WebView,
 * given a URL served by MockWebServer, and must pass that URL to the WebView and report that there
 * is no page to go back to. In the second, ToolbarPageFragment must show the title from the
 * RouteParams stored in ExpiringCache under a decoded key before the page is created.
 */
package app.browser.page

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.cache.scheduler.ExpiringCache
import app.codec2.decryptString
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The browser pages: the web page model loads the page's URL, and a toolbar page shows the title it was opened with. */
@RunWith(RobolectricTestRunner::class)
class BrowserPageTest {

    @Test
    fun pageFromLocalServerIsLoadedIntoTheWebView() {
        // The server gives a real local URL. Robolectric's WebView does not fetch it; it only
        // records the URL it was asked to load.
        val server = MockWebServer().apply { start() }
        val url = server.url("/page.html").toString()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val webView = WebView(activity)
        val model = WebViewModel()
        model.setupWebView(webView, null, null, false)
        model.setCurrentUrl(url)
        // Runs any main-looper work posted during setup and setCurrentUrl before the load call.
        shadowOf(Looper.getMainLooper()).idle()

        model.loadCurrentUrl(webView)

        // lastLoadedUrl is the last URL Robolectric's shadow recorded for this WebView.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertFalse("a first page has no history to go back to", model.goBack(webView))
        server.shutdown()
    }

    @Test
    fun toolbarPageShowsTheTitleItWasOpenedWith() {
        // The params are stored before the fragment is created so it can find them when it builds
        // its view. The url is empty because only the title is checked.
        ExpiringCache.getInstance().put(decryptString(byteArrayOf(), 17), Navigator.RouteParams(url = "", title = "Help"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ToolbarPageFragment()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals("Help", page.binding.toolbar.title)
    }
}
