/*
 * Drives a browser screen's WebView and reports page state through LiveData. configureSettings
 * prepares rendering, and setupWebView attaches the clients whose callbacks update loading, ready,
 * title and progress; loadUrl then starts navigation. URLs starting with either of two decoded
 * prefixes load inside the WebView. Other links and all downloads are sent out as activity intents
 * from the application context. showAd requests an ad into a supplied container through AdManager.
 */
package app.web.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ads.manager.AdManager
import app.ads.manager.core.page.host.HostFactory
import app.base.BaseViewModel
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.log.Logger
import app.page.controller.Route
import app.parcel.holder.ConfigHolder
import app.web.ads.AdTemplate
import com.tk.pws.StringDecoder

/**
 * 浏览器 ViewModel，承载 WebView 配置与 ViewClient 逻辑。
 */
class BrowserViewModel : BaseViewModel() {
    
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 90)
        /**
         * Started from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK
         * is needed; a failure such as no matching activity is printed instead of thrown.
         */
        private fun downloadFile(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
            try {
                val intent = Intent(decryptString(byteArrayOf(), 24), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 28))
                AppContextHolder.getContext().startActivity(intent)
            } catch (e: Exception) { e.printStackTrace() }
        }
        
        private fun handleAdResult(route: Route<*>) { }
    }
    
    val title = MutableLiveData<String>()
    
    val loading = MutableLiveData<Boolean>()
    
    val progress = MutableLiveData<Int>()
    
    /**
     * Set true when any page load starts and set false only by a main-frame error, so failing
     * images or scripts leave it true.
     */
    val ready = MutableLiveData<Boolean>()
    
    /**
     * Holds the last URL that shouldOverrideUrlLoading let the WebView open itself; loadUrl does
     * not update it.
     */
    var currentUrl: String? = null
    
    /** 配置 WebView 基础参数。 */
    fun configureSettings(view: WebView) {
        view.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 125)
            domStorageEnabled = true
        }
        view.settings.blockNetworkImage = false
        // mixedContentMode exists only from API 21, so older devices keep their default handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }
    
    /** 设置 WebViewClient、进度接收器与下载监听。 */
    fun setupWebView(view: WebView) {
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger.log(ConfigHolder, decryptString(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 25))
                loading.value = false
                // The title is read only after the page finishes, when the document title is
                // available.
                view?.let { title.value = it.title }
            }
            
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.log(ConfigHolder, decryptString(byteArrayOf(), 62), decryptString(byteArrayOf(), 54))
                loading.value = true
                ready.value = true
            }
            
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // WebResourceError exposes errorCode and description only from API 23, so older
                // versions skip the log.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.log(ConfigHolder, decryptString(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 108) + "${error?.errorCode} ${error?.description}")
                }
                // Only a main-frame failure marks the page as not ready.
                request?.takeIf { it.isForMainFrame }?.let { ready.value = false }
            }
            
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.log(ConfigHolder, StringDecoder.decode(byteArrayOf(), 2), decryptString(byteArrayOf(), 153) + "$url")
                // A null view or URL falls back to the default WebView handling.
                if (view == null || url == null) return super.shouldOverrideUrlLoading(view, url)
                // Matching URLs return the superclass result, so the WebView loads them in place
                // and records them first.
                if (url.startsWith(StringDecoder.decode(byteArrayOf(), 93)) || url.startsWith(decryptString(byteArrayOf(), 10))) {
                    currentUrl = url
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    try {
                        val intent = Intent(StringDecoder.decode(byteArrayOf(), 183), Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContextHolder.getContext().startActivity(intent)
                    } catch (e: Exception) { e.printStackTrace() }
                    // Returning true tells the WebView the URL was handled, even if startActivity
                    // threw, so the current page stays.
                    return true
                }
            }
        }
        
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // WebView reports progress from 0 to 100, and the raw value is published
                // unchanged.
                progress.value = newProgress
            }
        }
        
        view.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            downloadFile(url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }
    
    /** 根据缩放等级设置 WebView 字体缩放。 */
    fun applyTextZoom(view: WebView, zoomLevel: Int) {
        // For example, zoomLevel 1 gives a text zoom of 120 percent, and any unlisted level such
        // as 3 or -1 falls back to 100.
        view.settings.textZoom = when (zoomLevel) { 0 -> 100; 1 -> 120; 2 -> 140; else -> 100 }
    }
    
    /** 在页面容器中加载广告。 */
    fun showAd(activity: FragmentActivity, layout: FrameLayout) {
        val adUnitId = decryptString(byteArrayOf(), 206)
        // HostFactory wraps the layout as the ad's host, and each Route delivered to the callback
        // goes to handleAdResult.
        AdManager.getInstance().loadAd(adUnitId, HostFactory.create(layout), activity, AdTemplate(), 360, 0) { route ->
            handleAdResult(route)
        }
    }
    
    /** 载入页面地址。 */
    fun loadUrl(view: WebView, url: String) {
        // Setting clients first matters, since loading through a WebView without setupWebView
        // leaves navigation and state updates unhandled.
        view.loadUrl(url)
    }
}
