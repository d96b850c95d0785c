package app.haptics.feedback

import android.content.Context

object DimensionConverter {
    /**
     * Converts DP to pixels.
     * @param value The value in DP.
     * @return The value in pixels.
     */
    fun dpToPx(context: Context, value: Float): Int {
        val density = context.resources.displayMetrics.density
        return (value * density + 0.5f).toInt()
    }

    /**
     * Converts pixels to DP.
     * @param value The value in pixels.
     * @return The value in DP.
     */
    fun pxToDp(context: Context, value: Float): Int {
        val density = context.resources.displayMetrics.density
        return (value / density + 0.5f).toInt()
    }

    /**
     * Converts SP to pixels.
     * @param value The value in SP.
     * @return The value in pixels.
     */
    fun spToPx(context: Context, value: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (value * scaledDensity + 0.5f).toInt()
    }

    /**
     * Converts pixels to SP.
     * @param value The value in pixels.
     * @return The value in SP.
     */
    fun pxToSp(context: Context, value: Float): Int {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return (value / scaledDensity + 0.5f).toInt()
    }
}
