/*
 * Shows a toolbar page whose title comes from route parameters kept in an expiring cache, read
 * once the activity exists. The toolbar's navigation button finishes the host activity. Looked-up
 * views are memoized by id, and the memo is cleared when the view is destroyed.
 */
package app.browser.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.browser.core.main.databinding.ToolbarPageBinding
import app.codec2.decryptString
import app.cache.scheduler.ExpiringCache
import app.browser.page.Navigator.RouteParams
import app.common.lib.base.core.ui.BaseFragment
import app.common.lib.base.core.ui.navigation.getCached

class ToolbarPageFragment : BaseFragment<ToolbarPageBinding>() {
    private val viewCache = mutableMapOf<Int, View>()

    // Filled in by the injected route parameters
    @JvmField
    var title: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarPageBinding {
        return ToolbarPageBinding.inflate(inflater,container,false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no parameters under the decoded key the method returns here, so the title stays at
        // its default and no navigation listener is set.
        val params = getCached<RouteParams>(ExpiringCache.getInstance(), decryptString(byteArrayOf(),17)) ?: return
        params.applyTitle(this)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
    override fun findView(id: Int): View? {
        // Only lookups that find a view are stored, so an absent id is searched again on each
        // call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewCache()
    }

    override fun clearFindViewCache() {
        viewCache.clear()
    }
}
