/*
 * Binds a list of numeric fractions to progress rows, and each item is shown as a rounded
 * percentage. convert casts both the holder and the item, so the data must hold only non-null
 * Numbers and each row must carry a ProgressBinding2. The row at position 0 is styled apart from
 * the others: its label is hidden, and its percent text uses its own colour and its own
 * surrounding strings.
 */
package app.chart.ui

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import app.adapter.module.BaseQuickAdapter
import app.codec2.decryptString
import app.haptics.feedback.BrightnessHelper
import app.helpers.ThemeUtils
import app.widget.text.TextColorHelper
import app.ui.binding4.ProgressBinding2
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

class ProgressAdapter: BaseQuickAdapter<Any?,BaseViewHolder>(R.layout.qik) {
    init {
        addChildClickViewIds(R.id.oub)
    }
    fun setProgress(holder: BaseDataBindingHolder<ProgressBinding2>, data: Float) {
        val binding = holder.dataBinding
        if (binding != null) {
            val isFirst = holder.adapterPosition == 0
                binding.label.visibility = if (isFirst) View.GONE else View.VISIBLE
                binding.percent.setTextColor(
                    Color.parseColor(
                        if (isFirst) decryptString(byteArrayOf(), 63) else StringDecoder.decode(
                            byteArrayOf(),
                            235
                        )
                    )
                )
            // The fraction is scaled to a percent and rounded, so 0.456 becomes 45.6 and then 46.
            binding.percent.setText(
                if (isFirst) decryptString(byteArrayOf(), 174)+(data * 100).roundToInt()+decryptString(byteArrayOf(), 79)
                else decryptString(byteArrayOf(), 175)+(data * 100).roundToInt()+"%"
            )
            // When the percent text contains the string returned by decryptString, the theme
            // accent colour from ThemeUtils is applied over the colour set above.
            if (binding.percent.text.contains(decryptString(byteArrayOf(), 196))) {
                val accentColor = ThemeUtils.getAccentColor(context)
                TextColorHelper.applyColor(binding.percent, accentColor)
            }
                binding.percent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                binding.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                BrightnessHelper.applyTextSize(binding.title,data)
        }
    }

 fun resolveThemeColor(activity: Activity, @AttrRes attr: Int): Int {
        // The styled-attribute array is read at index 0, with 0 as the fallback colour, and is
        // recycled before the colour is returned.
        val typedArray = activity.obtainStyledAttributes(intArrayOf(attr))
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }


    override fun convert(holder: BaseViewHolder, item: Any?) {
        setProgress(holder as BaseDataBindingHolder<ProgressBinding2>,(item as Number).toFloat())
    }
}
