/*
 * Shows two routed fragments in one screen, driven by route parameters read from an ExpiringCache.
 * onCreate takes the parameters from the cache, finishes at once if they are absent, hands the
 * activity to their fillRequest, stores them again under a second key, then resolves two fragments
 * through Router2 and puts each into its own container. Activity results are forwarded to a lazily
 * created WebViewModel, and views found by id are kept in a map until cleared.
 */
package com.ixbevia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.cache.scheduler.ExpiringCache
import app.ui.base6.BaseActivity2
import app.ui.base6.BaseFragment2
import app.browser.page.Navigator
import app.browser.page.WebViewModel
import com.tk.pws.StringCipher as StringCrypt
import app.router.core.api.launcher.Router2
import com.tk.pws.StringDecoder

class PageHostActivity : BaseActivity2() {
    
    private val fragmentContainerId = com.ginkgo.android.R.id.rwh
    private val secondContainerId = com.ginkgo.android.R.id.s_3
    @JvmField var initialized = false
    @JvmField var pageName = ""
    @JvmField var label = ""
    
    /**
     * NewInstanceFactory builds the model through a no-argument constructor and scopes it to this
     * activity, created only on first read.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }
    
    private val viewModel get() = viewModelLazy.value
    
    @JvmField var tag = ""
    @JvmField var lookupKey = StringDecoder.decode(byteArrayOf(), 144)
    
    /**
     * replace drops any fragment already in the container, and commit only schedules the change.
     */
    private fun showFragment(fragment: BaseFragment2, containerId: Int) {
        supportFragmentManager.beginTransaction().run {
            replace(containerId, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            commit()
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        ExpiringCache.obtain()
        val key = StringDecoder.decode(byteArrayOf(), 232)
        val params = ExpiringCache.obtain().get(key) as? Navigator.RouteParams
        
        // as? gives null both for a missing entry and for a value of another type, so either case
        // closes the screen before any fragment is added.
        if (params == null) {
            finish()
            return
        }
        
        params.fillRequest(this)
        val keyToStore = StringDecoder.decode(byteArrayOf(), 11)
        ExpiringCache.obtain().put(keyToStore, params)
        
        // The hard cast throws if the route resolves to null or to a non-BaseFragment2.
        val primaryFragment = Router2.getInstance()
            .build(StringCrypt.decryptString(byteArrayOf(), 147))
            .navigation() as BaseFragment2
            
        val secondaryFragment = Router2.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 21))
            .navigation() as BaseFragment2
        
        showFragment(primaryFragment, fragmentContainerId)
        showFragment(secondaryFragment, secondContainerId)
    }
    
    override fun setupContent() {
        setContentView(com.ginkgo.android.R.layout.y6r)
    }

    @JvmField val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks a view up once and keeps it by id
    override fun findCachedViewById(@IdRes id: Int): View? {
        // Only non-null results are cached, so an absent id is searched again on every call.
        return viewCache[id] ?: findViewById<View?>(id)?.also { 
            if (it != null) viewCache[id] = it 
        }
    }
    
    override fun clearViewCache() = viewCache.clear()
}
