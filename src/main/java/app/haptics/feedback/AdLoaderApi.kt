/*
 * Formats the current time or a given timestamp as text with SimpleDateFormat in Locale.CHINA,
 * looks up a weekday entry for today or a given time, and counts the whole days left until a time.
 * The pattern fields are decoded once, when the object is first used, and the other members are
 * thin wrappers over formatNow, formatTime and getTodayWeekday.
 */
package app.haptics.feedback

import app.codec2.decryptString
import app.core.util.device.Logger
import com.tk.pws.StringDecoder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AdLoaderApi {

    val patternOne = StringDecoder.decode(byteArrayOf(), 80)
    val patternTwo = StringDecoder.decode(byteArrayOf(), 17)
    val patternThree = decryptString(byteArrayOf(), 103)
    val patternFour = decryptString(byteArrayOf(), 63)

    // Weekday names are indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first).
    fun getTodayWeekday(): String {
        val weekDays = arrayOf<String>()
        val cal = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so w falls in 0..6; for example,
        // Wednesday gives 4 - 1 = 3.
        var w = cal[Calendar.DAY_OF_WEEK] - 1
        if (w < 0) {
            w = 0
        }
        return weekDays[w]
    }

    fun formatNow(pattern: String = decryptString(byteArrayOf(), 206)): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date())
    }

    fun getWeekdayOf(time: Long): String {
        val weekDays = arrayOf<String>()
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        //获取指定日期转换成星期几
        var w = calendar[Calendar.DAY_OF_WEEK] - 1
        if (w < 0) {
            w = 0
        }
        return weekDays[w]
    }

    fun daysUntil(time: Long): Int {
        val curTimeInMs = System.currentTimeMillis()
        val leftTimeInMs = time - curTimeInMs
        // Dividing by the double 86,400,000 ms keeps the fraction of a day. The next steps round
        // it to one decimal and then truncate, so 2.96 days gives 3 but 2.94 gives 2.
        val leftDays = leftTimeInMs / (1000 * 60 * 60 * 24.0)
        val bigDecimal = BigDecimal(leftDays)
        val num = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toInt()
        Logger.info(decryptString(byteArrayOf(), 119), decryptString(byteArrayOf(), 15) + leftTimeInMs + decryptString(byteArrayOf(), 3) + leftDays + StringDecoder.decode(byteArrayOf(), 116) + num)
        // Times already in the past give 0.
        return if (num < 0) 0 else num
    }

    fun patternThree(time: Long): String = formatTime(time, patternThree)

    fun formatPattern(): String = formatNow()

    @get:JvmName("todayWeekdayName")
    val todayWeekday: String get() = getTodayWeekday()

    fun formatTime(time: Long, pattern: String = decryptString(byteArrayOf(), 186)): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
    }
}
