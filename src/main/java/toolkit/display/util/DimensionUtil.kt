/*
 * Converts dp to pixels by screen density, rounded: at density 1.5, 7 dp gives 10.5 + 0.5 = 11 px.
 */
package toolkit.display.util

import android.content.Context

object DimensionUtil {
    @JvmStatic fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
