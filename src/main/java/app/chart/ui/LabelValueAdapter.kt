/*
 * Shows one row per order: an icon looked up in ExpenseManager.iconMap by orderId, the orderId as
 * the label, and the amount as a double after a string from decryptString. GroupAdapter sets
 * selectedPosition to the last index, so that row hides its divider.
 */
package app.chart.ui

import android.view.View
import app.adapter.module.BaseQuickAdapter
import app.codec2.decryptString
import app.data.model.OrderDetails
import app.haptics.feedback.ExpenseManager
import app.ui.binding4.LabelValueBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class LabelValueAdapter:
    BaseQuickAdapter<OrderDetails, BaseDataBindingHolder<LabelValueBinding>>(R.layout.b33) {

    // the row at this position is shown without its divider
    private var selectedPosition: Int = -1
    fun setSelectedPosition(p: Int) { selectedPosition = p }

    override fun convert(holder: BaseDataBindingHolder<LabelValueBinding>, item: OrderDetails) {
        val binding = holder.dataBinding
        if (binding != null) {
            // When iconMap has no entry for the orderId, the icon view is left unchanged.
            val pic = ExpenseManager.iconMap[item.orderId]
            pic?.let {
                binding.icon.setImageResource(it)
            }
                binding.label.setText(item.orderId)
                binding.value.setText(decryptString(byteArrayOf(), 2) + item.amount.toDouble())
            
                 if (holder.adapterPosition == selectedPosition) {
                     binding.divider.visibility = View.GONE
                 }
            
        }
    }
}
