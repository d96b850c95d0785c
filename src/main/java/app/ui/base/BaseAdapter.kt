/*
 * Base RecyclerView adapter on ItemBindingAdapter that holds optional item-click, item long-click
 * and plain click listeners for subclasses to wire into their holders, plus a helper for inflating
 * row layouts.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.function.resolver.ItemBindingAdapter

abstract class BaseAdapter<T: Any, VH : RecyclerView.ViewHolder>: ItemBindingAdapter<T, VH>() {
    var itemClickListener: OnItemClickListener<T>? = null
    var itemLongClickListener: OnItemLongClickListener<T>? = null
    var clickListener: View.OnClickListener? = null
    fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup, layoutId: Int): View{
        // Passing false for attach leaves adding the row to the RecyclerView, which attaches
        // holders itself.
        return inflater.inflate(layoutId, viewGroup, false)
    }
    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, layoutPosition: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        /**
         * Returning true marks the long click as handled.
         */
        fun onItemLongClick(view: View, layoutPosition: Int, item: T): Boolean
    }
}
