/*
 * Stores per-key int and long fields in a lazily opened sub-store, keeping each field under the
 * episode key joined to a decoded suffix. Each read and write function builds that key through
 * makeKey, which memoizes the joined strings. DailyCounter binds one episode key and goes through
 * those functions, so its properties are read from storage on every access. recordAccess bumps one
 * stored field, then updateStreak records the current time and sets another field.
 */
package app.cache.store2

import app.codec2.decryptString
import app.storage.kv.AdSlot2
import com.tk.pws.StringDecoder
import java.util.Calendar

object SettingsStore {

    private val storage = lazy { AdSlot2.Companion.instance.getSubStore(StringDecoder.decode(byteArrayOf(), 207)) }

    // Concatenated storage keys, cached by the combined hash of their two parts.
    private val keyCache = HashMap<Int, String>(128)

    // One DailyCounter per key, created on first use.
    private val counters = HashMap<String, DailyCounter>(64)

    private val prefs get() = storage.value

    /**
     * The first call for a hash combination stores tag + category; later calls with the same
     * combination return the cached string without rebuilding it.
     */
    private fun makeKey(tag: String, category: String): String {
        val combo = tag.hashCode() * 31 + category.hashCode()
        return keyCache[combo] ?: (tag + category).also { keyCache[combo] = it }
    }

    private fun identity(tag: String): String = tag

    fun readInt(episodeKey: String) =
        prefs.getInt(makeKey(episodeKey, StringDecoder.decode(byteArrayOf(), 222)), 0)

    fun writeInt(episodeKey: String, value: Int) {
        prefs.putInt(makeKey(episodeKey, decryptString(byteArrayOf(), 8)), value)
    }

    fun writeLong(episodeKey: String, value: Long) {
        prefs.putLong(makeKey(episodeKey, StringDecoder.decode(byteArrayOf(), 12)), value)
    }

    fun readDayCount(episodeKey: String) =
        prefs.getInt(makeKey(episodeKey, decryptString(byteArrayOf(), 150)), 0)

    fun writeDayCount(episodeKey: String, value: Int) {
        prefs.putInt(makeKey(episodeKey, StringDecoder.decode(byteArrayOf(), 78)), value)
    }

    fun writeStreak(episodeKey: String, value: Int) {
        prefs.putInt(makeKey(episodeKey, StringDecoder.decode(byteArrayOf(), 238)), value)
    }

    fun readStreak(episodeKey: String) =
        prefs.getInt(makeKey(episodeKey, decryptString(byteArrayOf(), 49)), 0)

    fun readDayField(episodeKey: String) =
        prefs.getInt(makeKey(episodeKey, decryptString(byteArrayOf(), 167)), 0)

    fun writeDayField(episodeKey: String, value: Int) {
        prefs.putInt(makeKey(episodeKey, StringDecoder.decode(byteArrayOf(), 238)), value)
    }

    /**
     * Returns the same DailyCounter for a key on every later call, so its in-memory streak
     * survives between calls.
     */
    fun counterFor(episodeKey: String): DailyCounter {
        return counters[episodeKey] ?: DailyCounter(episodeKey).also { counters[episodeKey] = it }
    }

    fun readLongField(episodeKey: String) =
        prefs.getLong(makeKey(episodeKey, decryptString(byteArrayOf(), 255)), 0L)

    /**
     * Only streak lives in memory and starts at zero for each new instance; the other properties
     * read storage on each access.
     */
    class DailyCounter(val key: String) {

        var streak: Int = 0

        val dayCount: Int
            get() = readInt(key)

        val storedDay: Int
            get() = readStreak(key)

        val storedCount: Int
            get() = readDayField(key)

        val lastTime: Long
            get() = readLongField(key)


        // Returns false only when the current day-of-year and hour both match the stored time;
        // otherwise it zeroes the field written by saveStoredDay and returns true. Example: stored
        // at 10:30, now 11:05 the same day, the hours differ, so the result is true. The year is
        // not compared.
        private fun checkDayRollover(): Boolean {
            val storedTime = lastTime
            val storedCal = Calendar.getInstance().apply { timeInMillis = storedTime }
            val currentCal = Calendar.getInstance()
            val sameDay = currentCal.get(Calendar.DAY_OF_YEAR) == storedCal.get(Calendar.DAY_OF_YEAR)
            val sameHour = currentCal.get(Calendar.HOUR_OF_DAY) == storedCal.get(Calendar.HOUR_OF_DAY)
            if (sameDay && sameHour) return false
            saveStoredDay(0)
            return true
        }

        // The old time is read before it is overwritten with now.
        private fun updateStreak() {
            val oldTime = lastTime
            saveLastTime(System.currentTimeMillis())
            // getLong defaults to 0L, so a value under 1000 means no time has been stored yet, and
            // the field is set to 1.
            if (oldTime < 1000L) {
                saveStoredDay(1)
                return
            }
            if (!checkDayRollover()) {
                saveStoredDay(readDayCount(key) + 1)
            } else {
                saveStoredDay(1)
            }
        }

        // Get-then-increment: a stored value of 4 returns 4 and writes 5.
        fun nextStoredDay(): Int {
            val count = storedCount
            saveNextDay(count + 1)
            return count
        }

        // streak is not persisted, so resetOrAdvance on this instance returns 0 until this method
        // has run at least once.
        fun recordAccess(): Int {
            streak++
            val count = dayCount
            saveStreakCount(count + 1)
            updateStreak()
            return count
        }

        fun nextDayCount(): Int {
            val count = storedDay
            saveDayCount(count + 1)
            return count
        }

        fun saveDayCount(value: Int) {
            writeDayCount(key, value)
        }

        fun saveStreakCount(value: Int) {
            writeDayField(key, value)
        }

        fun saveStoredDay(value: Int) {
            writeStreak(key, value)
        }

        fun saveNextDay(value: Int) {
            writeInt(key, value)
        }

        fun saveLastTime(value: Long) {
            writeLong(key, value)
        }

        // The rollover check may zero a stored field before the early return, even when streak is
        // 0.
        fun resetOrAdvance(): Int {
            checkDayRollover()
            if (streak == 0) return 0
            return readDayCount(key)
        }
    }
}
