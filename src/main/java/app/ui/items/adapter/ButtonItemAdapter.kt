/*
 * Shows each BaseDialogController as a row with an icon, title, subtitle and button, inflating the
 * row layout and filling it from the item's spec. A tap on the row or on its button reports the
 * item at the tapped position to the adapter's click listener, then raises a shared flag in
 * FlagStore.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ginkgo.android.R

import app.core.util.device.FlagStore
import app.ui.ext.setOnClick
import app.reader.ads.slot.BaseDialogController
import app.ui.base2.BindingListAdapter
import app.ui.binding4.ButtonItemBinding

import common.view.ext.loadIcon

class ButtonItemAdapter : BindingListAdapter<BaseDialogController>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.znu, parent, false)
        return ButtonItemHolder(binding)
    }

    inner class ButtonItemHolder(itemView: View) : BindingViewHolder<BaseDialogController, ButtonItemBinding>(itemView) {

        init {
            // This runs only when a listener is set. The item is looked up by layoutPosition at
            // tap time, so it matches the row as it is laid out now, and the FlagStore flag is set
            // only after the listener returns.
            itemView.setOnClick {
                itemClickListener?.run {
                    onItemClick(it, layoutPosition, adapterItems[layoutPosition] as BaseDialogController)
                    FlagStore.INSTANCE.isEnabled = true
                }
            }

            // The button repeats the row's handling, so a tap on either view reports the same item
            // and sets the same flag.
            binding.button.setOnClick {
                itemClickListener?.run {
                    onItemClick(it, layoutPosition, adapterItems[layoutPosition] as BaseDialogController)
                    FlagStore.INSTANCE.isEnabled = true
                }
            }
        }

        override fun bind(item: BaseDialogController) {

            binding.icon.loadIcon(item.getIconRes())
            // the button's label is the spec's text after its title (its url field), as the specs fill it
            binding.button.setText(item.spec.url)
            binding.title.setText(item.spec.title)
            binding.subtitle.setText(item.spec.subtitle)
        }
    }
}
