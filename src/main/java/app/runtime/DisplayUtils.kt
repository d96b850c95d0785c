package app.runtime

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DisplayUtils {
    /**
     * 单位转换
     *
     * @param value
     * 值
     * @param xXp
     * 单位
     * @return 返回转换后的值
     */
    fun convertUnit(value: Float, xXp: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        when (xXp) {
            TypedValue.COMPLEX_UNIT_PX -> return value
            TypedValue.COMPLEX_UNIT_DIP -> return value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> return value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> return value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> return value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> return value * metrics.xdpi * (1.0f / 25.4f)
        }
        return 0f
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(密度像素)
     */
    fun pxToDp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp(缩放像素密度)
     */
    fun pxToSp(pxValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp(缩放像素密度) 的单位 转成为 px(像素)
     */
    fun spToPx(spValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 测量一个View的宽高
     *
     * @param view
     * A view needed to detect weight and height.
     * @return Return width and height. etc: width -> int[0], height -> int[1].
     */
    fun measure(view: View): IntArray {
        var params = view.layoutParams
        if (params == null) params =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val matchParentSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width)
        val height = params.height
        val childHeightSpec: Int
        if (height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(matchParentSpec, childHeightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 测量一个View的高度
     *
     * @param view
     * A view needed to detect height.
     * @return Return height.
     */
    fun getMeasuredHeight(view: View): Int {
        return measure(view)[1]
    }

    /**
     * 测量一个View的宽度
     *
     * @param view
     * A view needed to detect width.
     * @return Return width.
     */
    fun getMeasuredWidth(view: View): Int {
        return measure(view)[0]
    }
}
