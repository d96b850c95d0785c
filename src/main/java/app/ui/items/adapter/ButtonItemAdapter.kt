package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ginkgo.android.R

import app.core.util.device.FlagStore
import app.navigation.setOnClick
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
            itemView.setOnClick {
                getItemClickListener()?.run {
                    onItemClick(it, layoutPosition, getItems()[layoutPosition])
                    FlagStore.enabled = true
                }
            }

            binding.button.setOnClick {
                getItemClickListener()?.run {
                    onItemClick(it, layoutPosition, getItems()[layoutPosition])
                    FlagStore.enabled = true
                }
            }
        }

        override fun bind(item: BaseDialogController) {

            binding.icon.loadIcon(item.iconRes)
            binding.button.setText(item.spec.buttonLabel)
            binding.title.setText(item.spec.title)
            binding.subtitle.setText(item.spec.subtitle)
        }
    }
}
