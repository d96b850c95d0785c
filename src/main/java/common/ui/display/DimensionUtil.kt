/*
 * Converts dp to pixels, rounding: 10 dp at 1.5 gives 15.
 */
package common.ui.display

import android.content.Context

object DimensionUtil {
    @JvmStatic fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
