/*
 * Fills each list row with a CodeLabel: its code is set as the icon's image resource, and its
 * label as the title.
 */
package app.chart.ui

import app.adapter.module.BaseBindingAdapter
import app.data.model.CodeLabel
import app.ui.binding4.AdCardRenderer
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class CodeLabelAdapter :
	BaseBindingAdapter<CodeLabel, BaseDataBindingHolder<AdCardRenderer>>(R.layout.e5i) {

	override fun convert(holder: BaseDataBindingHolder<AdCardRenderer>, item: CodeLabel) {
		val binding = holder.dataBinding
		// Rows without a data binding are left unfilled.
		if (binding != null) {
			binding.iconView.setImageResource(item.code)
			binding.titleView.text = item.label
		}
	}
}
