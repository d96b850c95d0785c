/*
 * Stores an int, a long and a string in CachedKeyValue and derives a reference time from the saved
 * long. offsetTimeMillis reads that long as seconds and shifts it by the default time zone offset.
 * cachedTime keeps the result once it is positive. loggedTime logs which source it used and falls
 * back to the secondary TimeSource session's wallClockBase. elapsedMillis is the distance from the
 * current time to that reference.
 */
package app.ad.util.time

import app.codec2.decryptString
import app.config5.ConfigHolder
import app.log3.Logger
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder
import java.util.TimeZone
import kotlin.math.abs

object TimePrefs {
    private val preferences: Logger
        get() {
            return ConfigHolder.getLogger(StringDecoder.decode(byteArrayOf(),137))
        }
    /**
     * Stays 0 until offsetTimeMillis yields a positive value, so cachedTime keeps recomputing
     * until a long has been saved. After that it is not recomputed, so a later saveLong does not
     * change it in this process.
     */
    private var cachedOffsetTime:Long = 0
    private val storedTime:Long
        get() = TimeSource.instance.getSecondaryRecord()?.wallClockBase?:0L

    fun saveCounter(i: Int) {
        CachedKeyValue.getInstance().putInt(decryptString(byteArrayOf(), 44) , i)
    }

    val elapsedMillis:Long
        get() = abs(System.currentTimeMillis() - loggedTime)

    fun saveLong(l: Long) {
        CachedKeyValue.getInstance().putLong(decryptString(byteArrayOf(), 238) , l)
    }

    val offsetTimeMillis: Long get() {
        // The saved value is taken as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms, and a
        // zone offset of +3,600,000 ms gives 1,700,003,600,000.
        val l = savedLong * 1000L
        if (l <= 0) return 0
        val offset= TimeZone.getDefault().getOffset(l)
        val lOffset = l + offset
        if (lOffset <= 0) return 0
        return lOffset
    }

    val cachedTime: Long
        get() {
            if (cachedOffsetTime <= 0) synchronized(this) { cachedOffsetTime = offsetTimeMillis }
            return cachedOffsetTime.coerceAtLeast(0L)
        }

    fun saveString(s:String) { CachedKeyValue.getInstance().putString(decryptString(byteArrayOf(), 15) , s)}
    val savedInt:Int get() = CachedKeyValue.getInstance().getInt(StringDecoder.decode(byteArrayOf(),103), 0)
    val loggedTime:Long
        get() {
            val ct = cachedTime
            if (ct <= 0L) {
                preferences.log(decryptString(byteArrayOf(),20),StringDecoder.decode(byteArrayOf(),237) + storedTime + "]")
            } else {
                preferences.log(StringDecoder.decode(byteArrayOf(),202),StringDecoder.decode(byteArrayOf(),239) + ct + "]")
            }
            // A positive cached time wins; otherwise the secondary wallClockBase is used, which is
            // 0 when there is no secondary record.
            return ct.takeIf{it>0}?:storedTime
        }
    val savedLong: Long
        get() {
            return CachedKeyValue.getInstance().getLong(decryptString(byteArrayOf(), 250), 0L)
        }
    val savedString: String
        get() {
            return CachedKeyValue.getInstance().getString(StringDecoder.decode(byteArrayOf(),6), "")
        }
}
