/*
 * Small UI and text helpers: scale a drawable resource to dp dimensions, format the current time,
 * and set a TextView's size scaled by a factor.
 */
package app.binding.selectfont

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.widget.TextView
import app.binding.core.util.DensityUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object PermissionUtils {
    /** 创建适应像素尺寸的 Drawable */
    fun createScaledDrawable(context: Context, resId: Int, width: Float, height: Float): BitmapDrawable? {
        // Any exception during decoding or scaling yields null instead of propagating.
        return try {
            val bitmap = BitmapFactory.decodeResource(context.resources, resId)
            // Width and height are taken as dp and converted to pixels; true enables bilinear
            // filtering.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                DensityUtils.dpToPx(width),
                DensityUtils.dpToPx(height),
                true
            )
            BitmapDrawable(context.resources, scaledBitmap)
        } catch (e: Exception) {
            null
        }
    }
    /** 按指定格式格式化当前时间 */
    fun formatDate(format: String, locale: Locale = Locale.getDefault()): String {
        val date = Date()  // 使用当前时间
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(date)
    }
    fun TextView.setScaledTextSize(sizeDp: Float, scale: Float) {
        // A zero size leaves the current text size untouched.
        if (sizeDp == 0f) return
        // A zero scale means unscaled: 16dp at scale 0 stays 16dp, at 1.5 becomes 24dp.
        if (scale == 0f) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp * 1.0f)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp * scale)
        }
    }
    val empty: String = ""
}
