/*
 * A ListAdapter base that diffs each submitted list with the given item callback or differ config
 * and keeps a LayoutInflater built from the given context for subclasses to create item views.
 */
package app.core.callback

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRecyclerFragment<T : Any, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {

    var inflater: LayoutInflater

    /**
     * With no callback given, items are diffed by equals alone, so an item whose equals result
     * changes shows as a removal plus an insertion rather than as a change.
     */
    constructor(context: Context) : this(context, IdentityDiffCallback<T>())

    constructor(context: Context, callback: DiffUtil.ItemCallback<T>) : super(callback) {
        this.inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        this.inflater = LayoutInflater.from(context)
    }

    // Treats two items as the same and unchanged only when they are equal.
    class IdentityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * itemCount follows the differ's current list, so right after submitList this still reflects
     * the old list until the background diff finishes.
     */
    val isEmpty: Boolean
        get() = itemCount == 0
}
