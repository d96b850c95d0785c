/*
 * Binds DensityUtils items to a title row that shows only each item's second value, in a separate
 * layout from the plain text row.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.model.DensityUtils
import app.ui.base2.BindingListAdapter
import app.ui.binding4.TitleItemBinding
import com.ginkgo.android.R

class TitleItemAdapter : BindingListAdapter<DensityUtils>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleItemViewHolder {
        // Inflating against the parent without attaching lets RecyclerView add and recycle the
        // view itself.
        val view = inflater.inflate(R.layout.lyk, parent, false)
        return TitleItemViewHolder(view)
    }

    inner class TitleItemViewHolder(view: View) :
        BindingViewHolder<DensityUtils, TitleItemBinding>(view) {
        override fun bind(item: DensityUtils) {
            binding.title.text = item.second
        }
    }
}
