/*
 * Holds formatting and parsing helpers for numbers, amounts and durations, plus delayed view
 * actions whose delay is scaled by scaleToLong.
 */
package app.ui.util2

import android.view.View
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.roundToLong

fun Number.formatDecimal(
    scale: Int = 2,
    roundUp: Boolean = true,
): String {
    val roundingMode = if (roundUp) {
        RoundingMode.HALF_UP
    } else {
        RoundingMode.DOWN
    }
    // Rounding starts from the decimal string, so 2.675f becomes 2.68 with HALF_UP and 2.67 with
    // DOWN.
    return BigDecimal(toString())
        .setScale(scale, roundingMode)
        .toPlainString()
}

fun View.runDelayed(delay: Int, delayAction: () -> Unit) {
    // The delay is scaled before posting: 3 becomes 3 × 33.333336 ≈ 100 ms.
    postDelayed({ delayAction() }, delay.scaleToLong())
}

fun formatDuration(duration: Long): String {
    // The input is seconds: 125 gives 2 minutes and 5 seconds, which formats as "02:05".
    val minutes = duration / 60
    val minutesStr = if (minutes >= 10) minutes.toString() else "0$minutes"
    val seconds = duration - 60 * minutes
    val secondsStr = if (seconds < 10) "0$seconds" else seconds.toString()
    return "$minutesStr:$secondsStr"
}

fun TextView.parseAmount(excludeStr: String): Float {
    return text.toString().replace(excludeStr, "", ignoreCase = true).toFloatOrNull()
        ?: 0.0f
}

fun formatFloat(value: Float, decimals: Int): String {
    return String.format("%.${decimals}f", value)
}

fun Number.scaleToLong(multiplier: Float = 33.333336f): Long {
    // toInt truncates first, so 1.9 gives 1 × 33.333336, which rounds to 33.
    return (this.toInt() * multiplier).roundToLong()
}

fun Number.differenceFromTarget(): Float {
    val target = 66f
    // For example, 50 gives 16, while any value of 66 or more gives 0.
    return if (toFloat() >= target) 0f else abs(toFloat() - target)
}
