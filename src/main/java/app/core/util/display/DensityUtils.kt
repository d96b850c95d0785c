/*
 * dpToPx rounds to nearest using the system density: 1.5 at density 3 gives 5.
 */
package app.core.util.display

import android.content.res.Resources

object DensityUtils {
    val instance: DensityUtils get() = this
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
