/*
 * Binds each LauncherItem to a card row. Glide loads the icon into the icon view and shows a
 * placeholder until it arrives. The label is set as text, and the modified and sizeBytes values
 * are both formatted by TrafficStatsHelper.formatBytes.
 */
package app.chart.ui

import app.adapter.module.BaseQuickAdapter
import app.data.model.LauncherItem
import app.haptics.feedback.TrafficStatsHelper
import com.bumptech.glide.Glide
import app.ui.binding4.CardBinding2
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class CardAdapter:
    BaseQuickAdapter<LauncherItem, BaseDataBindingHolder<CardBinding2>>(R.layout.m67) {
    override fun convert(
        holder: BaseDataBindingHolder<CardBinding2>,
        item: LauncherItem
    ) {
        val binding =holder.dataBinding
        // A holder without a data binding is left as inflated.
        if (binding != null) {
            Glide.with(context).load(item.icon)
                .placeholder(R.drawable.x5g)
                .into(binding.icon)
            binding.label.setText(item.label)
            binding.modified.setText(TrafficStatsHelper.formatBytes(item.modified))
            binding.size.setText(TrafficStatsHelper.formatBytes(item.sizeBytes))
        }
    }
}
