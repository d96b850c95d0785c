/*
 * Converts between dates, millisecond timestamps and pattern strings, and counts calendar-day
 * gaps. parseDate and formatDate each build a new SimpleDateFormat in the default locale on every
 * call. formatMillis passes through to formatDate, and daysSince and isToday pass through to
 * daysBetween, which compares calendar days in the default time zone rather than 24-hour spans.
 */
package app.navigation2

import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtils {

    @JvmField
    val dateFormatA = decryptString(byteArrayOf(), 85)
    @JvmField
    val dateFormatB = decryptString(byteArrayOf(), 151)
    @JvmField
    val dateFormatC = StringDecoder.decodeString(byteArrayOf(), 201)
    @JvmField
    val dateFormatD = decryptString(byteArrayOf(), 96)
    @JvmField
    val dateFormatE = StringDecoder.decodeString(byteArrayOf(), 40)
    @JvmField
    val dateFormatF = decryptString(byteArrayOf(), 198)

    /**
     * Returns null instead of throwing when the text does not match the pattern.
     */
    fun parseDate(dateString: String, pattern: String): Date? {
        val simpleDateFormat = SimpleDateFormat(pattern , Locale.getDefault())
        return try {
            simpleDateFormat.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun formatMillis(timeInMillis: Long, pattern: String): String {
        return formatDate(Date(timeInMillis), pattern)
    }

    fun formatDate(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    fun daysSince(timeInMillis: Long): Int {
        return daysBetween(timeInMillis, Date().time)
    }

    fun isToday(timeInMillis: Long): Boolean {
        // True for any timestamp on the current calendar day, whether earlier or later in that
        // day.
        return daysSince(timeInMillis) == 0
    }

    private fun daysBetween(smalldate: Long, bigdate: Long): Int {


        val calstart = Calendar.getInstance()
        val calend = Calendar.getInstance()
        // Putting the earlier timestamp first keeps the result non-negative whatever the argument
        // order.
        calstart.timeInMillis = if (smalldate < bigdate) smalldate else bigdate
        calend.timeInMillis = if (smalldate < bigdate) bigdate else smalldate
        val be_year = calstart.get(Calendar.YEAR)
        val se_year = calend.get(Calendar.YEAR)
        return if (se_year > be_year) {
            var days = 0
            val be_days = calstart.get(Calendar.DAY_OF_YEAR)
            val se_days = calend.get(Calendar.DAY_OF_YEAR)

            // Example: from Dec 31 2023 (day 365) to Jan 2 2024 (day 2), 2023 adds 365-365=0 and
            // 2024 adds 2, giving 2.
            for (i in be_year..se_year) {
                days += when {
                    i == be_year -> if (GregorianCalendar().isLeapYear(be_year)) 366 - be_days else 365 - be_days
                    i == se_year -> se_days
                    GregorianCalendar().isLeapYear(i) -> 366
                    else -> 365
                }
            }
            days
        } else if (se_year == be_year) {
            calend[Calendar.DAY_OF_YEAR] - calstart[Calendar.DAY_OF_YEAR]
        } else 0
    }
}
