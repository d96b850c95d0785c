package app.main.common.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item of type [T]. */
abstract class ItemHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
