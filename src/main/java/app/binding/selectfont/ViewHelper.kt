package app.binding.selectfont

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** View helpers of the font-size screens: scaled text, scaled seek-bar thumbs, the date label. */
object ViewHelper {
    /** Sets [baseSp] times the font [scale] as the text size, in sp. */
    @JvmStatic
    fun setScaledTextSize(view: TextView, baseSp: Float, scale: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSp * scale)
    }

    /** The image [resId] scaled to [widthDp] x [heightDp]; null when the resource is no bitmap. */
    @JvmStatic
    fun createScaledDrawable(context: Context, resId: Int, widthDp: Float, heightDp: Float): BitmapDrawable? {
        val source = BitmapFactory.decodeResource(context.resources, resId) ?: return null
        val density = context.resources.displayMetrics.density
        val scaled = Bitmap.createScaledBitmap(
            source, (widthDp * density).toInt().coerceAtLeast(1), (heightDp * density).toInt().coerceAtLeast(1), true
        )
        return BitmapDrawable(context.resources, scaled)
    }

    @JvmStatic
    fun currentDate(): Date = Date()

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
}
