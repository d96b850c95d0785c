/*
 * Both helpers use Locale.US, so digits and the decimal point never follow the device locale; for
 * example, 125 seconds formats as 02:05.
 */
package app.format

import java.util.Locale

fun Number.format(digits: Int): String = String.format(Locale.US, "%.${digits}f", toDouble())

/** Seconds as mm:ss. */
fun Long.formatTime(): String = String.format(Locale.US, "%02d:%02d", this / 60, this % 60)
