/*
 * Tracks whether the current page load hit an error and reports it to subclasses when the page
 * finishes. Navigation callbacks clear the flag, error callbacks set it, and onPageFinished passes
 * it to the onPageDone hook, so the result reflects errors since the last navigation.
 */
package app.databinding.mapper.main

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class PageLoadClient : WebViewClient() {
    /**
     * Kept at 0 or 1 by setErrorFlag; isError reads any nonzero value as true.
     */
    private var errorFlag: Int = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) return
        if (url == null) return
        onPageDone(view, url, hasError = isError())
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setErrorFlag(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setErrorFlag(false)
        // Returning true for a null view or url tells the WebView not to load it.
        if (view == null) return true
        if (url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    open fun onPageDone(view: WebView?, url: String?, hasError: Boolean) {
        // hook for subclasses; default no-op
    }

    fun isError(): Boolean = errorFlag != 0
    fun setErrorFlag(b: Boolean) {
        errorFlag = if (b) 1 else 0
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        // Failures of sub-resources such as images are ignored, so only main-frame errors mark the
        // page as failed.
        if (!request.isForMainFrame) return
        super.onReceivedError(view, e.errorCode, e.description.toString(), request.url.toString())
        setErrorFlag(true)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        setErrorFlag(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
