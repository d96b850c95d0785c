package app.core.callback

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A row holding its data binding; rows override [bind] (or [bindItem]). */
abstract class BindingViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    open fun bind(item: T, position: Int) {}
    open fun bindItem(item: T, position: Int) = bind(item, position)
}

/** An adapter over a given list, with the context's inflater for its rows. */
abstract class MutableListAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, items: List<T>) : RecyclerView.Adapter<VH>() {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<T> = items.toMutableList()

    override fun getItemCount(): Int = items.size
    fun getItem(position: Int): T? = items.getOrNull(position)

}

/** A diffing list adapter (items compared by equality), with the context's inflater for its rows. */
abstract class InflaterListAdapter<T : Any, VH : RecyclerView.ViewHolder>(context: Context) : ListAdapter<T, VH>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
) {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)
}
