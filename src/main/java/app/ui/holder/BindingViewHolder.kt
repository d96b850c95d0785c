/*
 * Holder that attaches a data binding to its item view at construction. bind calls the subclass's
 * onBind, then runs pending bindings at once so the views show the item immediately.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

@Suppress("UNCHECKED_CAST")
abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder<T>(
    view
) {
    val binding: DB
    init {
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as DB
    }

    override fun bind(item: T) {
        onBind(item)
        binding.executePendingBindings()
    }

    abstract fun onBind(item: T)

}
