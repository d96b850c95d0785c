package app.cache.key

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the current day's [StatusRecord] counters. [currentKey] names the day the record belongs to;
 * a snapshot asked for with `checkDay` starts a fresh record once that day has passed.
 */
class CacheStatsManager private constructor() {

    val storage = Storage()

    fun currentKey(): String = storage.key

    fun snapshot(checkDay: Boolean): StatusRecord = storage.snapshot(checkDay)

    fun getStatusRecord(checkDay: Boolean): StatusRecord = storage.snapshot(checkDay)

    class Storage {
        var key: String = dayKey(System.currentTimeMillis())
            private set
        private var record = StatusRecord()

        @Synchronized
        fun snapshot(checkDay: Boolean): StatusRecord {
            if (checkDay) {
                val today = dayKey(System.currentTimeMillis())
                if (today != key) {
                    key = today
                    record = StatusRecord()
                }
            }
            return record
        }

        private fun dayKey(millis: Long): String =
            SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(millis))
    }

    companion object holder {
        private val shared by lazy { CacheStatsManager() }

        @JvmStatic
        fun getInstance(): CacheStatsManager = shared
    }
}
