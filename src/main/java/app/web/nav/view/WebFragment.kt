/*
 * Shows a web page in a fragment whose URL comes from a WebLauncher.UrlHolder read out of
 * MemoryCache. initViews copies the holder's URL into the url field, lets WebViewModel configure
 * the WebView and then loads that URL. When no holder is found in the cache, the hosting activity
 * is finished instead.
 */
package app.web.nav.view

import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.ui.base3.BaseFragment
import app.binding.layout2.AbstractWebBinding
import app.util.cache.MemoryCache
import app.codec2.decryptString

@Router(path = "/base/web/ui")
class WebFragment : BaseFragment<AbstractWebBinding, WebViewModel>(R.layout.pfp) {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 138)
        }
    }

    var url: String = ""

    override fun createViewModel(): WebViewModel = ViewModelProvider(this, WebViewModel.WebViewModelFactory()).get(WebViewModel::class.java)

    override fun initViews() {
        val holder = MemoryCache.getInstance().get(decryptString(byteArrayOf(), 16)) as? WebLauncher.UrlHolder
        if (holder == null) {
            requireActivity().finish()
            return
        }
        holder.bindTo(this)
        viewModel.configureWebView(binding.webView)
        binding.webView.loadUrl(url)
    }
}
