/*
 * Holds small static helpers: a rounding conversion from pixels to scaled pixels and an emptiness
 * check that accepts null.
 */
package app.ui.core.util

import android.content.Context

object CommonUtils {
    /** Pixels to scaled pixels, rounded. */
    @JvmStatic
    fun px2sp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * Null counts as empty, so a null list gives false.
     */
    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}
