/*
 * Sets up a WebView and reports its loading, progress and URL state through LiveData. setupWebView
 * enables JavaScript and DOM storage, turns off caching, picks one of two navigation clients and
 * adds a chrome client that posts progress and, at 100 percent, runs the given string as script.
 * When the page asks for a file, the WebView's callback is stored and a system chooser is started.
 * The host activity must pass its result to onActivityResult, which returns the chosen Uri and
 * clears the callback. setCurrentUrl posts a URL that loadCurrentUrl later reads and loads.
 */
package app.browser.web.common.page

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging2.AppLogger
import app.ui.base6.AppHolder
import app.navigation.arouter.findAppCompatActivity
import app.lifecycle.rx.Resource
import app.core.common.UrlOpener
import app.browser.page.BaseWebViewClient
import app.browser.page.WebViewBinder
import app.browser.page.WebDownloadListener
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class AssetListFragment : ViewModel() {

    /**
     * Request code for the chooser; onActivityResult checks it only on RESULT_OK.
     */
    private val fileChooserRequestCode = 36865
    /**
     * Pending WebView file callback, set in onShowFileChooser and answered and cleared in
     * onActivityResult; null when nothing is pending.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    val loadingState = MutableLiveData<Resource<Boolean>>(Resource.Success(true))
    val progressState = MutableLiveData<Resource<Int>>(Resource.Error(StringDecoder.decode(byteArrayOf(), 18)))
    val urlState = MutableLiveData<Resource<String>>(Resource.Error(decryptString(byteArrayOf(), 179)))
    /**
     * Schemes that SchemeWebClient lets the WebView load itself; parsed schemes are lowercased
     * before the check, so entries must be lowercase to match, and an empty list blocks every URL
     * that has a scheme.
     */
    val allowedSchemes = mutableListOf<String>()

    private fun logJsResult(result: String?) {
        AppLogger.traceMessage(StringDecoder.decode(byteArrayOf(), 236) + urlState)
    }

    /**
     * Skips null or empty input, adds a fixed prefix unless the string already begins with a fixed
     * marker, then evaluates it with logJsResult as the result callback.
     */
    private fun runJavascript(s: String?, view: WebView) {
        if (s.isNullOrEmpty()) return
        val url = if (!s.startsWith(decryptString(byteArrayOf(), 240))) {
            decryptString(byteArrayOf(), 44) + s
        } else {
            s
        }
        view.evaluateJavascript(url, this::logJsResult)
    }

    fun setupWebView(
        view: WebView,
        url: String?,
        binder: WebViewBinder?,
        useUrlFilter: Boolean
    ) {

        view.settings.also { webSettings ->

            view.settings.blockNetworkImage = false
            webSettings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                // With no cache, every load goes to the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            // mixedContentMode exists only from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // With useUrlFilter, navigation is decided by UrlOpener; otherwise by the allowedSchemes
        // list.
        view.webViewClient =
            if (useUrlFilter) {
                UrlFilterClient(binder)
            } else {
                SchemeWebClient(binder)
            }

        view.setDownloadListener(WebDownloadListener())

        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressState.postValue(Resource.Success(100))
                    // The url passed to setupWebView is run as script, not loaded as a page.
                    runJavascript(url, view)

                } else {
                    progressState.postValue(Resource.Loading(newProgress))
                }
                super.onProgressChanged(webView, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                intent: FileChooserParams?
            ): Boolean {
                // Returning true below tells the WebView that this class will answer the callback,
                // which happens in onActivityResult.
                this@AssetListFragment.filePathCallback = filePathCallback
                val activity = findAppCompatActivity(webView!!.context!!)
                openFileChooser(activity!!)
                return true
            }
        }
    }

    fun goBack(view: WebView?): Boolean {
        if (view?.canGoBack() == true) {
            view.goBack()
            return true
        }
        return false
    }

    fun openFileChooser(activity: Activity): Boolean {
        var allow = true
        // Intent built from fixed action, category and MIME type strings.
        val i = Intent(decryptString(byteArrayOf(), 231))
        i.addCategory(decryptString(byteArrayOf(), 206))
        i.type = decryptString(byteArrayOf(), 49)
        try {
            activity.startActivityForResult(
                Intent.createChooser(i, decryptString(byteArrayOf(), 4)),
                fileChooserRequestCode
            )
        } catch (ex: Exception) {
            // If starting the chooser throws, a toast is shown and false is returned, but the
            // stored callback is left pending.
            allow = false
            Toast
                .makeText(
                    AppHolder.instance.application,
                    decryptString(byteArrayOf(), 193),
                    Toast.LENGTH_SHORT
                )
                .show()
        }
        return allow
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel answers the callback with null whatever the request code; result codes other
        // than cancel and OK leave it pending.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }

            Activity.RESULT_OK -> {
                if (requestCode == fileChooserRequestCode) {
                    if (filePathCallback != null) {
                        val result =
                            data?.takeIf { Activity.RESULT_OK == resultCode }?.data
                        // If the returned intent or its data Uri is null, the non-null assertion
                        // throws here.
                        filePathCallback?.onReceiveValue(arrayOf(result!!))
                    }
                    filePathCallback = null
                }
            }

            else -> {}
        }
    }

    fun setCurrentUrl(url: String) {
        // postValue sets the value later on the main thread, so calling loadCurrentUrl straight
        // after may still read the previous URL.
        urlState.postValue(Resource.Success(url))
    }

    // Loads the URL held in urlState into the given view
    fun loadCurrentUrl(view: WebView) {
        // The error flag is cleared only when the client is a BaseWebViewClient and the device
        // runs O or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebViewClient)?.setError(false)
        }
        // Nothing loads while urlState has no data, as with its initial Error value.
        urlState.value?.data?.let { view.loadUrl(it) }
    }

    inner class SchemeWebClient(binder: WebViewBinder?) : BaseWebViewClient(binder) {

        override fun onPageReady(webView: WebView, url: String, showError: Boolean) {
            super.onPageReady(webView, url, showError)
            // The showError flag decides between Success and Error in loadingState.
            if (!showError)
                loadingState.postValue(Resource.Success(true))
            else
                loadingState.postValue(Resource.Error(StringDecoder.decode(byteArrayOf(), 247), true))
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            if (view == null) return true
            if (url == null) return true

            val scheme = Uri.parse(url)
                .scheme
                ?.lowercase(Locale.getDefault())

            return when {
                scheme == null -> false
                scheme !in allowedSchemes -> true
                else -> false //not consumed
            }
        }
    }

    inner class UrlFilterClient(binder: WebViewBinder?) : BaseWebViewClient(binder) {

        private val uriConsumer = UriResultConsumer()
        private val urlFilter = UrlOpener(uriConsumer)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            if (view == null) return true
            if (url == null) return true

            // Reset first so a match recorded for an earlier URL cannot let this one through.
            uriConsumer.reset()
            return when {
                // The URL goes on to the base client only when openUri returns nonzero and the
                // consumer reported a matching scheme; otherwise it is stopped.
                urlFilter.openUri(url) != 0
                        && uriConsumer._allowed -> super.shouldOverrideUrlLoading(view, url)
                else -> true
            }
        }

        /**
         * Receives the Uri from UrlOpener and records whether urlFilter reports a matching scheme.
         */
        inner class UriResultConsumer : Consumer<Uri> {
            var _allowed = false

            override fun accept(t: Uri) { _allowed = urlFilter.hasMatchingScheme(t) }

            fun reset() { _allowed = false }
        }
    }
}
