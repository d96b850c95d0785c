/*
 * Records whether a page load hit an error and reports that flag when loading finishes. Either
 * onReceivedError overload sets it, the request-based shouldOverrideUrlLoading clears it, and
 * onPageFinished passes it to onPageLoaded, an empty hook. The flag lasts across loads until
 * something clears it.
 */
package app.web.nav.view

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.codec2.decryptString

class ErrorTrackingWebViewClient : WebViewClient() {
    /**
     * Holds 1 after an error and 0 otherwise; only setError writes it.
     */
    private var failed = 0

    open fun onPageLoaded(view: WebView, url: String, hadError: Boolean) {}

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view,  url)
        if (view == null) {
            return
        }
        if (url == null) {
            return
        }
        onPageLoaded(view,  url,  hasError())
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view,  errorCode,  description,  failingUrl)
        setError(true)
    }

    fun setError(error: Boolean) {
        this.failed = if (error) 1 else 0
    }

    // Keeps the URL out of this WebView unless it starts with one of the two allowed prefixes.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url == null) { false } else !url.startsWith(decryptString(byteArrayOf(), 146)) && !url.startsWith(decryptString(byteArrayOf(), 182))
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A new navigation starts without an error, so the flag left by an earlier page is cleared
        // here.
        setError(false)
        return super.shouldOverrideUrlLoading(view,  request)
    }

    fun hasError(): Boolean = failed != 0

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        // Failures of subresources such as images or scripts are ignored; only the main document
        // marks the load as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, e.errorCode, e.description.toString(), request.url.toString())
            setError(true)
        }
    }
}
