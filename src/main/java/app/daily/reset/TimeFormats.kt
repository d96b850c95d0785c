package app.daily.reset

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The calendar's date and time as the reset worker logs it: yyyy-MM-dd HH:mm:ss. */
fun Calendar.formatDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time)

/** A duration in milliseconds as hours:minutes:seconds (H:mm:ss); negative durations count as zero. */
fun Long.formatDuration(): String {
    val s = coerceAtLeast(0L) / 1000L
    return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
}
