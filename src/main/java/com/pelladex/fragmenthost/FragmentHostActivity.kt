/*
 * Hosts one fragment chosen by a route path in the launching intent's extras. setupContent reads
 * the path, drops an entry from the extras, asks Router2 to build the target with the rest, and
 * shows it in the container given by getContainerId. If nothing usable comes back, navigateBack
 * pops the stack or closes the activity. Views found by id are cached in a map until
 * clearViewCache empties it.
 */
package com.pelladex.fragmenthost

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.navigation2.AppLog2
import app.navigation2.FragmentNavigator
import app.navigation2.StatusBarUtils
import app.router.core.api.launcher.Router2
import app.ui.base6.BaseActivity2
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

open class FragmentHostActivity : BaseActivity2() {

    @JvmField
    var viewCache6: MutableMap<Int, View> = mutableMapOf()

    override fun onPreCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparentWindow(window)
        val toolbar: Toolbar? = findViewById(R.id.lmp)
    }

    override fun setupContent() {
        val args = intent.extras
        // The route path in the extras selects the fragment to host
        val fragment = if (args == null) {
            AppLog2.logError(StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 72))
            null
        } else {
            val path = args.getString(StringDecoder.decode(byteArrayOf(), 48))
            if (path == null) {
                AppLog2.logError(
                    decryptString(byteArrayOf(), 204),
                    decryptString(byteArrayOf(), 48)
                )
                null
            } else {
                AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 45), StringDecoder.decode(byteArrayOf(), 94) + path)
                // An entry is taken out of the extras before they are forwarded with the route.
                args.remove(decryptString(byteArrayOf(), 49))
                (Router2.getInstance().route(path).with(args).navigation() as? Fragment)
            }
        }

        AppLog2.logDebug(StringDecoder.decode(byteArrayOf(), 217), decryptString(byteArrayOf(), 113) + fragment)
        // Fragment is null when extras or the path are missing, or when the route yields something
        // other than a Fragment; each case backs out.
        if (fragment != null) {
            FragmentNavigator.showOrReplaceFragment(supportFragmentManager, fragment, getContainerId())
        } else {
            navigateBack()
        }
    }

    /**
     * With an empty back stack there is nothing to return to, so the host finishes.
     */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Override to place the fragment in another container; by default it fills the window's
     * content view.
     */
    open fun getContainerId() = android.R.id.content

    /**
     * Only non-null results are stored, so an id with no view is searched again on every call.
     */
    override fun findCachedViewById(id: Int): View? {
        val cache = viewCache6
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    /**
     * Later lookups go back to findViewById.
     */
    override fun clearViewCache() {
        viewCache6.clear()
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 60)
    }
}
