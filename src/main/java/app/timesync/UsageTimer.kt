package app.timesync

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** How long the app has been in use: from the first recorded start, and the last day it was used. */
class UsageTimer private constructor() {
    class Record(val startMillis: Long) {
        fun getElapsedMillis(): Long = System.currentTimeMillis() - startMillis
        override fun toString(): String = "Record(start=$startMillis, elapsed=${getElapsedMillis()})"
    }

    private val kv get() = MMKV.defaultMMKV()

    val elapsedRecord: Record? get() = kv.decodeLong(KEY_START, 0L).takeIf { it > 0L }?.let(::Record)

    fun start() { ensureStartRecord() }

    fun ensureStartRecord(): Record = elapsedRecord ?: Record(System.currentTimeMillis()).also { kv.encode(KEY_START, it.startMillis) }

    fun getUsedMillis(): Long = elapsedRecord?.getElapsedMillis() ?: 0L

    /** Records today (yyyyMMdd) as the last day of use and returns it. */
    fun refreshTimes(): Long {
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toLong()
        kv.encode(KEY_DAY, today)
        return today
    }

    object TimeSource {
        @JvmStatic fun getInstance(): UsageTimer = UsageTimer.getInstance()
    }

    companion object {
        private const val KEY_START = "usage_start_time"
        private const val KEY_DAY = "usage_last_day"
        private val inst by lazy { UsageTimer() }
        @JvmStatic fun getInstance(): UsageTimer = inst
        fun start(): UsageTimer = inst.also { it.start() }
    }
}
