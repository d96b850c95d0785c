package app.timing.dispatch

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A page's resource request goes through the app's ad-block check: without the TTWebView engine the request is
 * marked as checked, and a response that the server tagged is kept only when the tag says it has data (the
 * ad-block engine is not ready, so nothing is blocked).
 */
@RunWith(RobolectricTestRunner::class)
class DelegatingWebViewClientTest {
    private val headers = HashMap<String, String>()
    private val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://cdn.test/ad.js")
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): MutableMap<String, String> = headers
    }

    private fun clientAnswering(response: WebResourceResponse) = DelegatingWebViewClient(object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) = response
    })

    private fun tagged(value: String) = WebResourceResponse("text/plain", "UTF-8", "x".byteInputStream()).apply {
        responseHeaders = mapOf("ttweb_adblock" to value)
    }

    @Test fun aTaggedResponseWithDataPassesAndAnyOtherTagGivesNone() {
        val withData = tagged("hasData")
        assertSame(withData, clientAnswering(withData).shouldInterceptRequest(null, request))
        assertEquals("true", headers["ttweb_adblock"])

        assertNull(clientAnswering(tagged("other")).shouldInterceptRequest(null, request))
    }
}
