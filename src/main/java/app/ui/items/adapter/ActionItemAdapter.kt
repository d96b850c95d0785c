/*
 * Shows each Segment in a data-bound row and, on every bind, writes the row's adapter position
 * back onto the Segment.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.model.Segment
import app.ui.base2.BindingListAdapter
import app.ui.binding4.ActionItemBinding
import com.ginkgo.android.R

class ActionItemAdapter : BindingListAdapter<Segment>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ActionItemViewHolder {
        val view = inflater.inflate(R.layout.yrj, parent, false)
        return ActionItemViewHolder(view)
    }

    inner class ActionItemViewHolder(view: View) :
        BindingViewHolder<Segment, ActionItemBinding>(view) {
        override fun bind(item: Segment) {
            binding.item = item
            // This changes the item itself: start keeps the position from the last bind and is
            // updated only when this row is bound again.
            item.start = adapterPosition
        }
    }
}
