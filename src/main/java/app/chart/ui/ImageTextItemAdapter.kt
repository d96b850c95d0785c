/*
 * Binds each ScaledLabel to a row. Its level is used directly as the drawable resource id for the
 * icon, and its label and hint are shown through toString(). The init block registers view ubd for
 * the adapter's child-click listener.
 */
package app.chart.ui

import app.adapter.module.BaseQuickAdapter
import app.data.model.ScaledLabel
import app.ui.binding4.ImageTextBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class ImageTextItemAdapter:
    BaseQuickAdapter<ScaledLabel, BaseDataBindingHolder<ImageTextBinding>>(R.layout.kaq) {
    init {
        addChildClickViewIds(R.id.ubd)
    }

    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: ScaledLabel) {
        var binding = holder.dataBinding
        if (binding != null) {
            binding.icon.setImageResource(item.level)
            binding.title.setText(item.label.toString())
            binding.subtitle.setText(item.hint.toString())
        }
    }
}
