/*
 * Binds DensityUtils items to a plain text row that shows only each item's second value.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.model.DensityUtils
import app.ui.base2.BindingListAdapter
import app.ui.binding4.TextItemBinding
import com.ginkgo.android.R

class TextItemAdapter : BindingListAdapter<DensityUtils>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextItemViewHolder {
        // The parent is passed so layout params resolve against it, but attachToRoot is false
        // because RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.ouj, parent, false)
        return TextItemViewHolder(view)
    }

    inner class TextItemViewHolder(view: View) :
        BindingViewHolder<DensityUtils, TextItemBinding>(view) {
        override fun bind(item: DensityUtils) {
            binding.text.text = item.second
        }
    }
}
