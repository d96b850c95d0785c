/*
 * Validates download callbacks from a web view and passes each accepted URL to a navigator
 * resolved once through the router. Null or empty URLs and non-positive content lengths are logged
 * and dropped.
 */
package app.browser.page

import android.webkit.DownloadListener
import com.tk.pws.StringCipher as KotlinEndpoint
import app.logging2.AppLogger
import com.alibaba.android.arouter.launcher.ARouter
import com.tk.pws.StringDecoder

/**
 * Browser callback that hands the URL of a started download to the [Navigator]
 * service resolved through the router, or else to the [Navigator] object itself.
 */
class WebDownloadListener : DownloadListener {
    /**
     * Resolved on first download; a router result that is missing or not a Navigator falls back to
     * the Navigator object.
     */
    private val navigatorLazy = lazy {
        ARouter.getInstance()
            .build(KotlinEndpoint.decryptString(byteArrayOf(), 114))
            .navigation() as? Navigator ?: Navigator
    }

    private fun getNavigator(): Navigator? = navigatorLazy.value

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            AppLogger.fatal(StringDecoder.decode(byteArrayOf(), 90))
            return
        }
        // Zero and negative lengths, such as -1, are rejected as well as empty ones.
        if (contentLength <= 0) {
            AppLogger.fatal(KotlinEndpoint.decryptString(byteArrayOf(), 192))
            return
        }
        if (getNavigator() != null) {
            // The URL is logged inside a closing bracket before the download starts.
            AppLogger.infoMessage(KotlinEndpoint.decryptString(byteArrayOf(), 194) + url + "]")
            getNavigator()?.startDownload(url)
        } else {
            AppLogger.fatal(KotlinEndpoint.decryptString(byteArrayOf(), 106))
        }
    }
}
