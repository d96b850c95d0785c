/*
 * Configures the WebView for the web screen and provides the factory that builds this view model.
 * configureWebView enables JavaScript and DOM storage, sets the cache and mixed-content modes, and
 * installs the error-tracking and file-chooser clients; WebFragment calls it before loadUrl.
 */
package app.web.nav.view

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelBase
import app.codec2.decryptString

class WebViewModel : ViewModelBase() {
    fun configureWebView(view: WebView) {
        val settings = view.settings
        view.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are fetched from the network instead of the
        // cache.
        settings.cacheMode = 2
        if(Build.VERSION.SDK_INT >= 21) {
            // 1 is MIXED_CONTENT_NEVER_ALLOW; this setter needs API 21.
            settings.mixedContentMode = 1
        }
        view.webViewClient = ErrorTrackingWebViewClient()
        view.webChromeClient = FileChooserChromeClient()
    }

    class FileChooserChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
        // Claims the file chooser request without ever invoking the callback.
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            return true
        }
    }

    class WebViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts WebViewModel or a supertype such as ViewModel; any other
            // class throws IllegalArgumentException.
            if (!modelClass.isAssignableFrom(WebViewModel::class.java)) {
                throw IllegalArgumentException(decryptString(byteArrayOf(), 113))
            }
            return WebViewModel() as T
        }
    }
}
