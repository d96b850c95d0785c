package app.adapter.base.module.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One-layout list adapter: the pages read and replace its [items] and remove a row by position. */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {
    val items: MutableList<T> get() = data
    fun setItems(list: List<T>) = setList(list)
    fun removeItemAt(position: Int) = removeAt(position)
}
