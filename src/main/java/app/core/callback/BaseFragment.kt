/*
 * A ViewHolder base whose item view is the binding's root; subclasses must bind each item at its
 * position.
 */
package app.core.callback

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseFragment<Data : Any, Binding : ViewDataBinding>(val binding: Binding) :
    RecyclerView.ViewHolder(binding.root), ItemEventListener<Data> {

    open val context: Context
        get() = itemView.context

    abstract override fun bind(item: Data, position: Int)

}
