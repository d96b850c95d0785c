/*
 * Converts dp to pixels for a context, rounded: 2 dp at 3.0 gives 6.
 */
package ext.ui.dimens

import android.content.Context

fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
