/*
 * Counts days between timestamps, rolls a percentage chance, and caches for three hours whether
 * the last report fell on the current day. shouldRefreshToday loads the report time and measures
 * it through getDaysSince and daysBetween.
 */
package app.asset.list.fragment

import app.codec2.decryptString
import app.helpers.ExpiringHolder
import app.logging2.AppLogger
import app.monitor.core.AppStarter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateUtils {

    /**
     * Compares day of year in the default time zone, so time of day is ignored; any change of year
     * gives 365, even across a single midnight.
     */
    fun daysBetween(startTime: Long, endTime: Long): Int {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()

        start.timeInMillis = startTime
        end.timeInMillis = endTime

        val startDay = start[Calendar.DAY_OF_YEAR]
        val endDay = end[Calendar.DAY_OF_YEAR]

        return if (start[Calendar.YEAR] != end[Calendar.YEAR]) {
            365
        } else if (startDay == endDay) {
            0
        } else {
            abs(endDay - startDay)
        }
    }

    fun rollChance(percent: Int): Boolean {
        // This yields 0 to 99, so percent 30 passes for 30 of 100 values and 100 always passes.
        val random = (Math.random() * 100).toInt()
        return random < percent
    }


    private val todayCache = ExpiringHolder<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun shouldRefreshToday(): Boolean {
        return if (todayCache.get() == null) {
            // Blocks the calling thread until the last report time arrives.
            val date = AppStarter.getLastReportTimeAsync().blockingGet()
            val fileCreated = getDaysSince(date,System.currentTimeMillis())
            return (fileCreated < 1).also { todayCache.put(it) }
        } else {
            todayCache.get()!!
        }
    }

    fun getDaysSince(startDate: Long, endDate: Long): Int {
        // Times under 1000 count as no report, which gives zero days and so a refresh.
        if (startDate < 1000) {
            return 0
        }
        else if(endDate>startDate){
            val dateDifference =  daysBetween(startDate, endDate).also {
                AppLogger.infoMessage(decryptString(byteArrayOf(), 89) + it)
            }
            return if (dateDifference>0){
                 dateDifference
            }else {
                0
            }
        }
        return 0

    }



}
