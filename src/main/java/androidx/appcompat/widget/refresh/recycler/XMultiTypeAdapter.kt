package androidx.appcompat.widget.refresh.recycler

import app.function.resolver.AdSlot2

/** A multi-type adapter over a list it owns: replace it or append pages. */
open class XMultiTypeAdapter : AdSlot2() {
    val realList: MutableList<Any> = ArrayList()

    init { setItems(realList) }

    fun setList(list: List<Any>) {
        realList.clear(); realList.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(list: List<Any>) {
        val start = realList.size
        realList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
