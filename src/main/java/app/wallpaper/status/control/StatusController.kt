package app.wallpaper.status.control

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Counts the days on which the app was started: each start on a new day adds one active day. */
class StatusController private constructor() {

    fun start() {
        val kv = MMKV.defaultMMKV()
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()).toLong()
        if (kv.decodeLong(KEY_LAST_DAY, 0L) != today) {
            kv.encode(KEY_LAST_DAY, today)
            kv.encode(KEY_ACTIVE_DAYS, kv.decodeInt(KEY_ACTIVE_DAYS, 0) + 1)
        }
    }

    companion object {
        const val KEY_LAST_DAY = "status_last_day"
        const val KEY_ACTIVE_DAYS = "status_active_days"
        private val shared by lazy { StatusController() }

        @JvmStatic
        fun getInstance(): StatusController = shared
    }
}
