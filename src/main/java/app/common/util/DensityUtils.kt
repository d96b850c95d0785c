/*
 * Converts lengths between pixels and density-independent, scaled and physical units, and measures
 * a view outside a layout pass to read its size. Every conversion reads Resources.getSystem()
 * display metrics on each call. Results therefore follow the system density and font scale rather
 * than any per-context configuration. getViewWidth and getViewHeight each run a full measureView
 * pass and keep one of its two values.
 */
package app.common.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DensityUtils {
    /**
     * Returns the value in pixels for a TypedValue unit code. Physical units go through xdpi: for
     * example, 36pt at xdpi 320 gives 36 × 320 / 72 = 160. An unrecognized unit code yields 0
     * rather than throwing.
     */
    fun convertUnit(value: Float, srcUnit: Int): Float {
        val metrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        return when (srcUnit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            // 1/72 inch per point
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * 0.013888889f
            TypedValue.COMPLEX_UNIT_IN -> value * metrics.xdpi
            // 1/25.4 inch per millimetre
            TypedValue.COMPLEX_UNIT_MM -> value * metrics.xdpi * 0.03937008f
            else -> 0f
        }
    }

    /**
     * dp转px
     */
    fun dpToPx(dpVal: Float): Int { //获取屏幕密度
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        // Adding 0.5 before truncation rounds to nearest for non-negative input: 10dp at density
        // 2.75 is 27.5 + 0.5 = 28px. Negative input truncates toward zero, so -1.2 becomes 0
        // rather than -1.
        return (dpVal * scale + 0.5f).toInt()
    }

    /**
     * sp转px
     */
    fun spToPx(spVal: Float): Int { //获取屏幕密度
        val fontScale: Float = Resources.getSystem().getDisplayMetrics().scaledDensity
        return (spVal * fontScale + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun pxToDp(pxVal: Float): Int {
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        // Mirrors dpToPx by dividing: 100px at density 3 is 33.3 + 0.5, which truncates to 33dp.
        return (pxVal / scale + 0.5f).toInt()
    }

    /**
     * px转sp
     */
    fun pxToSp(pxVal: Float): Int {
        val fontScale: Float = Resources.getSystem().getDisplayMetrics().scaledDensity
        return (pxVal / fontScale + 0.5f).toInt()
    }

    fun measureView(v: View): IntArray {
        var p: ViewGroup.LayoutParams? = v.getLayoutParams()
        if (p == null) {
            p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // With a parent spec of 0, the width is exact only for a non-negative layout width;
        // MATCH_PARENT and WRAP_CONTENT both leave the width unconstrained.
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width)
        val lpHeight: Int = p.height
        val childHeightSpec: Int
        // Only a positive layout height is measured exactly. Zero, MATCH_PARENT and WRAP_CONTENT
        // all measure with no height limit.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        v.measure(childWidthSpec, childHeightSpec)
        return intArrayOf(v.getMeasuredWidth(), v.getMeasuredHeight())
    }

    fun getViewWidth(v: View): Int {
        return measureView(v)[0]
    }

    fun getViewHeight(v: View): Int {
        return measureView(v)[1]
    }

    /** The check value at the end of a native item's extra: it is carried as is. */
    @JvmStatic
    fun decode(text: String?): String? = text
}
