package app.adapter.module

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The list adapters' base: BRVAH's, whose rows the pages replace with [setItems] and whose row taps they take with [setOnItemClick]. */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>? = null) :
    com.chad.library.adapter.base.BaseQuickAdapter<T, VH>(layoutResId, data) {
    fun setItems(list: Collection<T>?) = setList(list)

    fun setOnItemClick(listener: (com.chad.library.adapter.base.BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        setOnItemClickListener { adapter, view, position -> listener(adapter, view, position) }
}
typealias BaseItemAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
typealias BaseBindingAdapter<T, VH> = com.chad.library.adapter.base.BaseQuickAdapter<T, VH>
