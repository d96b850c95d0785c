package app.chart.ui

import app.adapter.module.BaseQuickAdapter
import app.codec2.decryptString
import app.data.model.ScaleOption
import app.ui.binding4.SummaryBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

/**
 * Binds each ScaleOption to a row that shows its title, and its ratio appended to a string from
 * decryptString.
 */
class SummaryAdapter: BaseQuickAdapter<ScaleOption,BaseDataBindingHolder<SummaryBinding>>(R.layout.jlv) {
    override fun convert(holder: BaseDataBindingHolder<SummaryBinding>, item: ScaleOption) {
        val baseDataBindingHolder=holder.dataBinding
        // A holder without a data binding is left as inflated.
        if (baseDataBindingHolder!=null){
            baseDataBindingHolder.title.setText(item.title)
            baseDataBindingHolder.ratio.setText(decryptString(byteArrayOf(), 248)+item.ratio)
        }
    }
}
