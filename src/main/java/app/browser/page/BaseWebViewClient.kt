/*
 * Tracks whether the current page load failed and reports that when the page finishes. Both error
 * callbacks set one shared flag, both URL-override callbacks clear it when a new navigation
 * starts, and onPageFinished passes the flag to the onPageReady hook and then hands the URL to the
 * optional listener.
 */
package app.browser.page

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: WebViewBinder?) : WebViewClient() {

    // Set by load errors, cleared when a new URL starts loading.
    private var hasError = false

    /**
     * Subclass hook. The hasError argument is true if any error arrived since the last
     * URL-override callback cleared the flag.
     */
    open fun onPageReady(view: WebView, url: String, hasError: Boolean) {}

    fun setError(error: Boolean) {
        this.hasError = error
    }

    fun isErrorSet(): Boolean = hasError

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) return
        if (url == null) return
        // The subclass hook runs before the listener's loadUrl call. Both are skipped when the
        // view or URL is null.
        onPageReady(view, url, isErrorSet())
        val binder = this.listener
        if (binder != null) {
            binder.loadUrl(view, url)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setError(true)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only failures of the main frame mark the page as failed.
        if (request.isForMainFrame) {
            // This calls the superclass's legacy overload directly, not the override above, so the
            // flag is set separately on the next step.
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            setError(true)
        }
    }

    /**
     * The flag is cleared first, so a new navigation starts without an error. Returning true for a
     * null view or URL cancels that load; otherwise the default behaviour decides.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setError(false)
        if (view == null) return true
        if (url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        setError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
