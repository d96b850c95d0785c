/*
 * Converts dp to pixels, rounding half up: 3 dp at 2.5 gives 8.
 */
package common.utils.ext

import android.content.Context

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
