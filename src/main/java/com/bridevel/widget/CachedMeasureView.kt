/*
 * A view whose measured height is always the status bar height and whose width follows the default
 * measure-spec rules, with an id-keyed memo of findViewById results that clearCache empties.
 */
package com.bridevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.navigation2.StatusBarUtils

class CachedMeasureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // 高度取状态栏高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        setMeasuredDimension(width, statusBarHeight)
    }
    
    fun clearCache() {
        viewCache.clear()
    }
    
    fun findCachedView(id: Int): View? {
        // Only found views are stored, so a missing id is looked up again on every call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
