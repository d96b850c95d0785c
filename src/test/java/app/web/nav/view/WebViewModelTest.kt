/*
 * Applies WebViewModel.configureWebView to a new WebView on the Robolectric application. It checks
 * that mixed content is never allowed, so an HTTPS page loads no HTTP resources.
 */
package app.web.nav.view

import android.webkit.WebSettings
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The web page model's WebView set-up. */
@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {

    @Test
    fun theConfiguredWebViewNeverLoadsHttpContentIntoAnHttpsPage() {
        val view = WebView(RuntimeEnvironment.getApplication())

        WebViewModel().configureWebView(view)

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
    }
}
