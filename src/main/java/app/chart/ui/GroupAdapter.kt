/*
 * Renders one card per group, where each item pairs a header key with its list of orders. The card
 * shows the summed amount and a styled header built from the key and the weekday of the first
 * order. It also shows a nested LabelValueAdapter list of the orders, and the last row of that
 * list is marked selected so it hides its divider.
 */
package app.chart.ui

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.module.BaseQuickAdapter
import app.codec2.decryptString
import app.data.model.OrderDetails
import app.haptics.feedback.DateUtils
import app.haptics.feedback.ExpenseManager
import app.haptics.feedback.SpanBuilder
import app.ui.binding4.ListBindingBase
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class GroupAdapter:
    BaseQuickAdapter<Pair<String,List<OrderDetails>>,BaseDataBindingHolder<ListBindingBase>>(R.layout.xxy) {
    override fun convert(
        holder: BaseDataBindingHolder<ListBindingBase>,
        item: Pair<String, List<OrderDetails>>
    ) {
        val binding = holder.dataBinding
        if (binding != null) {
            //每个卡片的金额等于卡片内所有订单的金额之和
            val totalAmount = ExpenseManager.totalAmount(item.second)
            binding.total.setText(StringDecoder.decode(byteArrayOf(), 159)+ totalAmount.toDouble())
            // The weekday comes from the first order alone, so each group's list must hold at
            // least one order, because get(0) throws on an empty list.
            val  origin =item.second.get(0).timestamp
            val origin2 = DateUtils.getWeekdayOf(origin)
            val builder = SpanBuilder()
            val s=builder
                .initText(item.first+decryptString(byteArrayOf(), 185)+origin2)
                .setAbsoluteSize(13, origin2)
                .setForegroundColor( Color.parseColor(StringDecoder.decode(byteArrayOf(), 102)), origin2)
                .build()
            binding.header.setText(s)
            // A new layout manager and a new inner adapter are built on every bind, so a recycled
            // card gets its rows only from the current group.
            binding.recycler.layoutManager =LinearLayoutManager(context)
            val recyclerAdapter = LabelValueAdapter()
            binding.recycler.adapter = recyclerAdapter
            val details = item.second
            recyclerAdapter.setNewData(details.toMutableList())
                if (details.size > 0) {
                    recyclerAdapter.setSelectedPosition(details.size - 1)
                }
        }
    }
}
