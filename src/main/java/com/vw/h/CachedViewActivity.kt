/*
 * Splash activity that supplies its content fragment through the router, makes the window
 * transparent after the base setup, and memoizes view lookups by id until the cache is cleared.
 */
package com.vw.h

import android.os.Bundle
import android.view.View
import com.tk.pws.StringCipher
import app.core.ui.feature.BaseSplashActivity
import app.navigation2.StatusBarUtils
import app.ui.base6.BaseFragment2
import app.router.launcher.core.routing.Router2

class CachedViewActivity : BaseSplashActivity() {

    /**
     * Holds views already found, keyed by id; stale entries remain until clearViewCache runs.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun createContentFragment(): BaseFragment2 {
        // Falls back to a second route when the first one does not yield a fragment
        return Router2.getInstance()
            .build(StringCipher.decryptString(byteArrayOf(), 105))
            .navigation() as? BaseFragment2
            ?: Router2.getInstance()
                .build(StringCipher.decryptString(byteArrayOf(), 48))
                .navigation() as BaseFragment2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentWindow(this.window)
    }

    override fun findCachedViewById(viewId: Int): View? {
        // When lookup yields null, the non-local return skips storing, so missing ids are retried
        // on later calls.
        return viewCache.getOrPut(viewId) { findViewById<View>(viewId) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
