/*
 * Lists TaskRecord rows through data binding, with the label showing FileUtils.formatSize of each
 * record's timestamp. Taps on the row or its icon reach itemClickListener with the tapped view,
 * its position and its record.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ChildItemBinding
import app.config.model.TaskRecord
import app.ext.view.bindClickListener
import app.helpers.FileUtils
import app.ui.base2.BindingListAdapter
import com.ginkgo.android.R

class ChildItemAdapter : BindingListAdapter<TaskRecord>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup):
            RecyclerView.ViewHolder = ChildItemViewHolder(inflater.inflate(R.layout.f1_, group, false))


    inner class ChildItemViewHolder(view: View):
        BindingViewHolder<TaskRecord, ChildItemBinding>(view),
        View.OnClickListener {
        init {
            // The holder itself listens for both views, so onClick receives either the row or the
            // icon as v.
            bindClickListener(view, this);
            bindClickListener(binding.iconView, this)
        }

        override fun bind(item: TaskRecord) {
            binding.item = item
            binding.labelText.text = FileUtils.formatSize(item.timestamp)
        }

        override fun onClick(v: View) {
            // Nothing happens without a listener; the cast assumes the item at layoutPosition is a
            // TaskRecord.
            itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as TaskRecord)
        }
    }
}
