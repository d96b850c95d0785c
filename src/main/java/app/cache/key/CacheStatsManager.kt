package app.cache.key

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The ad counters under the name their readers use: a snapshot is [DensityUtils]' snapshot of its stored
 * counters, with the current day's counts when asked for with `checkDay`. [currentKey] names the day.
 */
class CacheStatsManager private constructor() {

    val storage = Storage()

    fun currentKey(): String = storage.key

    fun snapshot(checkDay: Boolean): StatusRecord = storage.snapshot(checkDay)

    fun getStatusRecord(checkDay: Boolean): StatusRecord = storage.snapshot(checkDay)

    class Storage {
        val key: String
            get() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis()))

        fun snapshot(checkDay: Boolean): StatusRecord = DensityUtils.instance.snapshot(checkDay)
    }

    companion object holder {
        private val shared by lazy { CacheStatsManager() }

        @JvmStatic
        fun getInstance(): CacheStatsManager = shared
    }
}
