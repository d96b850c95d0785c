/*
 * Fragment host with an immersive window that caches view lookups by id in viewCache7 until
 * clearViewCache empties it.
 */
package com.lanrelio.xld

import android.os.Bundle
import android.view.View
import app.navigation2.StatusBarUtils
import com.pelladex.fragmenthost.FragmentHostActivity

/**
 * 带视图缓存的Activity，缓存findViewById的结果
 */
class ViewCacheActivity : FragmentHostActivity() {
    @JvmField
    var viewCache7 = mutableMapOf<Int, View>()

    override fun onPreCreate(savedInstanceState: Bundle?) {

        // 设置沉浸式窗口
        StatusBarUtils.setImmersiveWindow(window)
    }

    /**
     * 重写findCachedViewById方法提供视图缓存支持
     */
    override fun findCachedViewById(id: Int): View? {
        // The return in the inline lambda exits findCachedViewById, so a missing id stores nothing
        // and is looked up again on the next call. A view that is found stays cached until
        // clearViewCache runs.
        return viewCache7.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * 重写clearViewCache方法清理视图缓存
     */
    override fun clearViewCache() {
        viewCache7.clear()
    }
}
