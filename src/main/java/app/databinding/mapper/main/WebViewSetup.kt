/*
 * A ViewModel that prepares a WebView: it enables JavaScript and DOM storage, turns off caching,
 * blocks mixed content, and installs a PageLoadClient and a ChromeClient. The nested Factory
 * builds only this class and throws for unrelated requested types.
 */
package app.databinding.mapper.main

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base5.BaseViewModel
import com.tk.pws.StringDecoder

class WebViewSetup : BaseViewModel() {
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype of WebViewSetup, so such requests still
            // get a WebViewSetup.
            if (modelClass.isAssignableFrom(WebViewSetup::class.java) == false) {
                throw IllegalArgumentException(StringDecoder.decrypt(byteArrayOf(), 247))
            }
            @Suppress("UNCHECKED_CAST")
            return WebViewSetup() as T
        }
    }

    fun configureWebView(webView: WebView) {
        val settings = webView.settings
        with(settings) {
            webView.settings.setBlockNetworkImage(false)
            webView.settings.setJavaScriptEnabled(true)
            webView.settings.setDomStorageEnabled(true)
            webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

            // Mixed-content modes exist only from API 21, so older devices keep their default
            // behaviour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            }

            // Each call installs a fresh PageLoadClient, so its error flag starts cleared.
            webView.webViewClient = PageLoadClient()
            webView.webChromeClient = ChromeClient()
        }
    }

    open class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        // Claims every file chooser request without opening a picker or answering the callback
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return true
        }
    }
}
