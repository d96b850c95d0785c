/*
 * Reads and writes two longs and one int in a private SharedPreferences file, opened lazily from
 * AnalyticsHub's context. Each read returns 0 when its key was never written.
 */
package app.log.cache

import android.content.Context
import app.codec2.decryptString
import app.log.AnalyticsHub
import com.tk.pws.StringDecoder

object PrefsStore {
    fun get(): PrefsStore = this
    private val prefs: android.content.SharedPreferences by lazy {
        AnalyticsHub.getHolder().context
            .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 39), Context.MODE_PRIVATE)
    }

    val alternateLongKey: String = decryptString(byteArrayOf(), 157)
    val primaryLongKey: String = decryptString(byteArrayOf(), 81)
    val intKey: String = StringDecoder.decode(byteArrayOf(), 215)

    fun readAlternateLong(): Long = prefs.getLong(alternateLongKey, 0L)
    /**
     * apply() updates the in-memory value at once but saves to disk asynchronously, so a read
     * right after this sees the new value.
     */
    fun writeAlternateLong(value: Long) = prefs.edit().putLong(alternateLongKey, value).apply()

    fun readPrimaryLong(): Long = prefs.getLong(primaryLongKey, 0L)
    fun writePrimaryLong(value: Long) = prefs.edit().putLong(primaryLongKey, value).apply()

    fun readInt(): Int = prefs.getInt(intKey, 0)
    fun writeInt(value: Int) = prefs.edit().putInt(intKey, value).apply()
}
