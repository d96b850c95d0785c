/*
 * Hosts a web page screen. On content setup it looks up a WebTarget in the shared ThreadSafeCache
 * under a decoded key and lets it load into this activity. It then has the view model configure
 * the web view and load the stored url. If no WebTarget is cached, the activity finishes without
 * loading anything.
 */
package com.calrinex.web

import androidx.lifecycle.ViewModelProvider
import app.ui.base5.BaseBindingActivity
import app.core.ThreadSafeCache
import app.databinding.mapper.main.WebTarget
import app.databinding.mapper.main.WebViewSetup
import app.databinding.web.WebBindingBase
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class WebViewActivity : BaseBindingActivity<WebBindingBase, WebViewSetup>() {

    /**
     * Read only by setupContent's loadUrl, so it must be set through setUrl before that runs.
     */
    private var url: String = ""

    fun setUrl(url: String) {
        this.url = url
    }

    override fun getLayoutId(): Int  = R.layout.activity_web_view

    override fun createViewModel(): WebViewSetup {
        return ViewModelProvider(this, WebViewSetup.Factory())
            .get(WebViewSetup::class.java)
    }

    override fun setupContent() {
        ThreadSafeCache.getInstance()
        val cache = ThreadSafeCache.getInstance()[StringDecoder.decode(
            ByteArray(0), 62)] as? WebTarget
        // The safe cast yields null both when the key is absent and when the entry is not a
        // WebTarget, so either case closes the screen.
        if (cache == null) {
            finish()
            return
        }
        cache.loadInto(this)

        viewModel.configureWebView(binding.webView)
        binding.webView.loadUrl(url)
    }

}
