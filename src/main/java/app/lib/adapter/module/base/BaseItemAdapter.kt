package app.lib.adapter.module.base

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Adapter of one row layout: [bindItem] fills a row; pages hand it the list and the row views that take clicks. */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {
    abstract fun bindItem(holder: VH, item: T)
    override fun convert(holder: VH, item: T) = bindItem(holder, item)
    fun setItems(items: List<T>?) = setList(items)
    fun addChildClickIds(vararg ids: Int) = addChildClickViewIds(*ids)
    fun setOnChildClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        setOnItemChildClickListener { adapter, view, position -> listener(adapter, view, position) }
}
