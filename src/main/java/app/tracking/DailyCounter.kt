/*
 * Keeps a per-key counter in preferences that starts over each day. The value is stored as the
 * result of getToday joined to a count by an underscore, and MAX_DAILY_COUNT sets the limit.
 */
package app.tracking

import app.codec2.decryptString
import app.prefs.PrefsFacade
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCounter {
    const val MAX_DAILY_COUNT = 10

    @JvmField
    val keyPrefix = decryptString(byteArrayOf(), 135)

    private fun getToday(): String =
        SimpleDateFormat(decryptString(byteArrayOf(), 251), Locale.getDefault())
            .format(Date())

    private fun keyFor(key: String): String = decryptString(byteArrayOf(), 3) + key

    // 存储格式为 "日期_次数"，日期不是今天时视为 0
    fun getCount(key: String): Int {
        val parts = PrefsFacade.getString3(keyFor(key), "").split("_")
        // A missing value, a malformed value or one stamped with another day's string all read as
        // 0, so the first read on a new day starts from zero.
        return if (parts.size == 2 && getToday() == parts[0]) parts[1].toIntOrNull() ?: 0 else 0
    }

    fun canRecord(key: String): Boolean = isBelowLimit(getCount(key))

    fun saveCount(key: String, count: Int): Boolean {
        PrefsFacade.setString(keyFor(key), "${getToday()}_${count}")
        return true
    }

    fun isBelowLimit(count: Int): Boolean = count < MAX_DAILY_COUNT
}
