/*
 * Builds a SpannableString of an amount followed by its unit, with the amount large, the unit
 * small and one color over both. It also loads a bundled font asset once for callers to apply.
 */
package app.money

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import androidx.core.content.ContextCompat
import app.databinding.core.SpannableBuilder
import com.ginkgo.android.R

/**
 * 货币格式化
 */
object MoneyTextFormatter {

    private const val fontPath = "fonts/bebas_neue-1.otf"

    /** Typeface */
    var typeface: Typeface? = null
        private set

    /**
     * Create the money span with the unit
     *
     * 货币格式化，采用Span实现
     */
    fun buildMoneySpan(
        context: Context,
        money: String,
        unit: String,
    ): SpannableString {
        val builder = SpannableBuilder()
        val text = money + unit
        builder.apply {
            initText(text)
            // The amount gets absolute size 80 and the unit 20, while the color span below covers
            // the joined text.
            setAbsoluteSize(80, money)
            setAbsoluteSize(20, unit)
            setStyleSpan(Typeface.BOLD, money)
            setStyleSpan(Typeface.NORMAL, money)
            setForegroundColor(ContextCompat.getColor(context, R.color.f93), text)
        }
        return builder.getSpannable()
    }

    /**
     * Creates the typeface only on the first call; typeface stays null until then.
     */
    fun loadTypeface(context: Context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.assets, fontPath)
        }
    }
}
