/*
 * Hosts a detail screen. When its activity is created it reads three string arguments and shows
 * one as the toolbar title. It asks the router for a child fragment built from the other two and
 * adds it into the container view. The toolbar's navigation button closes the screen through the
 * host activity. Looked-up views are cached in a map that is emptied when the view is destroyed.
 */
package app.browser.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.browser.module.detail.databinding.DetailBinding
import com.tk.pws.StringCipher as StringCrypto
import app.router.core.api.launcher.Router2
import app.ui.base6.BaseActivity
import app.ui.core.common.base.screen.BaseFragment
import app.ui.base6.BaseFragment2
import com.tk.pws.StringDecoder
import kotlin.jvm.JvmField

class DetailFragment : BaseFragment<DetailBinding>() {
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    private fun onNavigationClick(it: View) {
        (activity as? BaseActivity)?.cancelScreen()
    }

    @JvmField
    var title: String = ""

    @JvmField
    var itemId: String = ""

    @JvmField
    var itemType: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailBinding {
        return DetailBinding.inflate(inflater, container, false)
    }

    /**
     * Returns a cached view first, otherwise searches the current view hierarchy. Only non-null
     * hits are cached, so a missing id is searched again on every call, and the result is null
     * before the view exists.
     */
    override fun findView(viewId: Int): View? {
        return viewCache[viewId]
                ?: view?.findViewById<View>(viewId)?.also {
                    viewCache[viewId] = it
                }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing bundle or key falls back to an empty string, so these fields are never null.
        title = arguments?.getString(StringCrypto.decryptString(byteArrayOf(), 200), "").orEmpty()
        itemId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 73), "").orEmpty()
        itemType = arguments?.getString(StringCrypto.decryptString(byteArrayOf(), 161), "").orEmpty()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        // The cast throws if the router returns null or anything other than a BaseFragment2.
        val fragment = Router2.instance()
            .build(StringDecoder.decode(byteArrayOf(), 19))
            .withString(StringCrypto.decryptString(byteArrayOf(), 162), itemId)
            .withString(StringCrypto.decryptString(byteArrayOf(), 180), itemType)
            .navigation() as BaseFragment2

        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, StringDecoder.decode(byteArrayOf(), 95))
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops references to the destroyed hierarchy so findView cannot return stale views after
        // the view is recreated.
        clearFindViewCache()
    }

    override fun clearFindViewCache() {
        viewCache.clear()
    }
}
