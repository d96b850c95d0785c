/*
 * Holds one process-wide set of layout resources, view id arrays and bind, update and recycle
 * callbacks that other code reads through the getters. All values are plain mutable fields with no
 * synchronization, so any setter call changes what every later reader gets.
 */
package app.ui.toast.config

import android.view.View
import androidx.annotation.LayoutRes
import com.ginkgo.android.R

object ViewBindingConfig {

    /**
     * Null means no callback; the set* variants accept only non-null functions, while the replace*
     * variants also accept null to clear one.
     */
    private var onBindListener: ((View, Any?) -> Unit)? = null
    private var onUpdateListener: ((View, Any?) -> Unit)? = null
    private var onRecycleListener: ((View, Any?) -> Unit)? = null

    // 注意：init 先于下面的属性初始化执行，布局与 id 随后被重置为 -1 / 空数组，监听器保持不变
    init {
        applyDefaults()
    }

    @LayoutRes
    private var headerLayoutRes: Int = -1
    @LayoutRes
    private var footerLayoutRes: Int = -1
    @LayoutRes
    private var emptyLayoutRes: Int = -1
    private var titleViewIds: IntArray = intArrayOf()
    private var subtitleViewIds: IntArray = intArrayOf()

    /**
     * Overwrites every setting with the default resources and callbacks. The update callback
     * writes data.toString() into the view with id ocb and the recycle callback into ns3, both
     * skipping null data, and the bind callback does nothing.
     */
    fun applyDefaults() {
        setHeaderLayoutRes(R.layout.xfe)
        setFooterLayoutRes(R.layout.t75)
        setEmptyLayoutRes(R.layout.ek_)
        setTitleViewIds(intArrayOf(R.id.ocb, R.id.ocb))
        setSubtitleViewIds(intArrayOf(R.id.d66, R.id.ns3))
        setOnUpdateListener { root, data ->
            if (data != null) {
                root.setTextById(R.id.ocb, data.toString())
            }
        }
        setOnBindListener { root, data ->
        }
        setOnRecycleListener { root, data ->
            if (data != null) {
                root.setTextById(R.id.ns3, data.toString())
            }
        }
    }

    // 允许外部使用 replaceOnBindListener(...) 的方式来替换已有的 listener
    // 支持 Java / Kotlin 调用
    fun replaceOnBindListener(listener: ((View, Any?) -> Unit)?) {
        this.onBindListener = listener
    }

    fun replaceOnUpdateListener(listener: ((View, Any?) -> Unit)?) {
        this.onUpdateListener = listener
    }

    fun replaceOnRecycleListener(listener: ((View, Any?) -> Unit)?) {
        this.onRecycleListener = listener
    }

    fun getOnBindListener() = onBindListener
    fun getOnUpdateListener() = onUpdateListener
    fun getOnRecycleListener() = onRecycleListener

    fun setHeaderLayoutRes(layoutRes: Int) {
        this.headerLayoutRes = layoutRes
    }

    fun setFooterLayoutRes(layoutRes: Int) {
        this.footerLayoutRes = layoutRes
    }

    fun setEmptyLayoutRes(layoutRes: Int) {
        this.emptyLayoutRes = layoutRes
    }

    fun setTitleViewIds(ids: IntArray) {
        this.titleViewIds = ids
    }

    fun setSubtitleViewIds(ids: IntArray) {
        this.subtitleViewIds = ids
    }

    fun getHeaderLayoutRes(): Int = headerLayoutRes
    fun getFooterLayoutRes(): Int = footerLayoutRes
    fun getEmptyLayoutRes(): Int = emptyLayoutRes
    /**
     * Returns the stored array itself, so element changes made by a caller are seen by every later
     * reader.
     */
    fun getTitleViewIds(): IntArray = titleViewIds
    fun getSubtitleViewIds(): IntArray = subtitleViewIds

    // 以下是 listener 注册函数（如果你想改默认行为）
    fun setOnBindListener(listener: (View, Any?) -> Unit) {
        this.onBindListener = listener
    }

    fun setOnUpdateListener(listener: (View, Any?) -> Unit) {
        this.onUpdateListener = listener
    }

    fun setOnRecycleListener(listener: (View, Any?) -> Unit) {
        this.onRecycleListener = listener
    }
}
