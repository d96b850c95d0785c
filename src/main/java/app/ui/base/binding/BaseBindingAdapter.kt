/*
 * Adapter base whose view holders take the data binding from the item view and fill it for each
 * item.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.function.resolver.ItemBindingAdapter

abstract class BaseBindingAdapter<T : Any> : ItemBindingAdapter<T, RecyclerView.ViewHolder>() {

  abstract class BindingViewHolder<T : Any, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The non-null assertion throws if the item layout has no data binding.
     */
    val binding = DataBindingUtil.bind<DB>(view)!!

    abstract fun bind(item: T)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
    val bindingHolder = holder as BindingViewHolder<T, *>
    bindingHolder.bind(item)
    // Applies the bound values right away instead of waiting for the next frame.
    bindingHolder.binding.executePendingBindings()
  }
}
