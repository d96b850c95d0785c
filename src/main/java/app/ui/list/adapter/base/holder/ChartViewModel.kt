package app.ui.list.adapter.base.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** View holder that shows one item. */
abstract class ChartViewModel<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T?)
}
