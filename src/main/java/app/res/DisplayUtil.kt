/*
 * Converts between screen units using the application's display metrics, and measures views that
 * have not been laid out. Each call reads metrics anew through resources, which goes through
 * AppHolder on every access, so the application must be set before any call. measuredWidth and
 * measuredHeight each run a full measure pass through measureView.
 */
package app.res

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.ui.base6.AppHolder

object DisplayUtil {
    val instance: DisplayUtil get() = this

    val resources: Resources get() = AppHolder.instance.application.resources

    /**
     * Returns 0f for any unit not listed; for example 72 PT at xdpi 320 gives 72 * 320 / 72 = 320
     * px.
     */
    fun convertDimension(value: Float, unit: Int): Float {
        val metrics = resources.displayMetrics
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> value * metrics.xdpi * (1.0f / 25.4f)
            else -> 0f
        }
    }

    /**
     * Adding 0.5 before toInt rounds positive results to nearest, e.g. 10 px at density 3 gives
     * 3.83, then 3; negative results truncate toward zero instead.
     */
    fun pxToDp(px: Float): Int =
        (px / resources.displayMetrics.density + 0.5f).toInt()

    fun dpToPx(dp: Float): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun pxToSp(px: Float): Int =
        (px / resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun spToPx(sp: Float): Int =
        (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun measureView(view: View): IntArray {
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // A positive lp.width yields an exact width spec; match or wrap width leaves the width
        // unconstrained by a parent.
        val width = ViewGroup.getChildMeasureSpec(0, 0, lp.width)
        val height = lp.height
        // Only a positive height is exact; match parent (-1) and wrap content (-2) both measure
        // with no height limit.
        view.measure(
            width,
            if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    fun measuredWidth(view: View): Int = measureView(view)[0]
    fun measuredHeight(view: View): Int = measureView(view)[1]
}
