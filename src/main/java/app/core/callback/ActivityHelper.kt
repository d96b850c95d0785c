/*
 * A DiffUtil callback over Any that uses equals for both identity and contents, so edited items
 * diff as remove plus insert.
 */
package app.core.callback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ActivityHelper : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

}
