/*
 * Adapter base for DataBinding rows, in which each holder binds its view when constructed and
 * onBindViewHolder passes the item to the holder and then applies the bindings at once.
 */
package app.ui.base2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseAdapter

/**
 * 带DataBinding的RecyclerView适配器
 */
abstract class BindingListAdapter<T : Any> : BaseAdapter<T, RecyclerView.ViewHolder>() {

    /**
     * 绑定数据到DataBinding
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // This cast throws ClassCastException unless the subclass creates BindingViewHolder
        // instances.
        val bindingHolder = holder as BindingViewHolder<T, *>
        bindingHolder.bind(item)
        // Applies binding changes now rather than on the next frame, so the row has its content
        // before it is measured.
        bindingHolder.binding.executePendingBindings()
    }

    /**
     * 带DataBinding的ViewHolder
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null for a view that is not the root of a data binding
         * layout, and the !! then throws.
         */
        val binding: DB = DataBindingUtil.bind(view)!!

        abstract fun bind(item: T)
    }
}
