/*
 * Stores a Session as one string in CachedKeyValue under a caller-supplied key and rebuilds it
 * later. saveSession joins elapsedBase, wallClockBase and elapsedRealtimeBase with '|' in that
 * order, and loadSession reads them back by position. loadSession returns null when the stored
 * string is empty, does not split into exactly three parts, or has any part that is not a long.
 */
package app.ad.util.time

import app.config5.ConfigHolder
import com.tk.pws.StringCipher
import app.core.log.log
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder

/**
 * Handles persistence of [Session] values to the shared key-value store.
 */
object SessionStore {

    private val tagPrefix: String = StringDecoder.decode(byteArrayOf(), 52)

    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), 128)

    @JvmField
    val dataSeparator: String = StringCipher.decrypt(byteArrayOf(), 7)

    @JvmField
    val storeName: String = StringDecoder.decode(byteArrayOf(), 154)

    /**
     * Loads the last persisted session.
     *
     * @param key the preference key
     */
    fun loadSession(key: String): Session? {
        ConfigHolder.log(StringDecoder.decode(byteArrayOf(), 136), StringCipher.decrypt(byteArrayOf(), 38) + key)

        // A key that was never written yields the "" default, which the empty check below treats
        // as no session.
        val raw = CachedKeyValue.instance.getString(key, "")
        ConfigHolder.log(StringCipher.decrypt(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 87) + raw)

        if (raw.isEmpty()) {
            ConfigHolder.log(StringCipher.decrypt(byteArrayOf(), 204), StringCipher.decrypt(byteArrayOf(), 124))
            return null
        }

        // Same layout as written by saveSession: three '|'-separated longs.
        val parts = raw.split("|")
        // For example, "5|10" gives two parts and is rejected, and so does a value with an extra
        // separator.
        if (parts.size != 3) {
            ConfigHolder.log(
                StringCipher.decrypt(byteArrayOf(), 176),
                StringDecoder.decode(byteArrayOf(), 231) + parts.size + StringCipher.decrypt(byteArrayOf(), 224)
            )
            return null
        }

        val baseElapsed = parts[0].toLongOrNull()
        val baseWallClock = parts[1].toLongOrNull()
        val baseClockDelta = parts[2].toLongOrNull()

        // One part that does not parse rejects the whole record; no field falls back to a default.
        if (baseElapsed == null || baseWallClock == null || baseClockDelta == null) {
            ConfigHolder.log(StringCipher.decrypt(byteArrayOf(), 29), StringDecoder.decode(byteArrayOf(), 116))
            return null
        }

        // The rebuilt Session keeps checkClock false, so its isClockConsistent returns true.
        val result = Session().apply {
            this.elapsedBase = baseElapsed
            this.wallClockBase = baseWallClock
            this.elapsedRealtimeBase = baseClockDelta
        }

        ConfigHolder.log(StringCipher.decrypt(byteArrayOf(), 41), StringCipher.decrypt(byteArrayOf(), 75) + result)
        return result
    }

    /**
     * Persists the given session.
     *
     * @param key the preference key
     * @param session session to persist
     */
    fun saveSession(key: String, session: Session): Boolean {
        ConfigHolder.log(
            StringCipher.decrypt(byteArrayOf(), 66),
            StringCipher.decrypt(byteArrayOf(), 194) + key + StringDecoder.decode(byteArrayOf(), 139) + session
        )

        // For example, bases 0, 1000 and 250 are stored as "0|1000|250", in the index order
        // loadSession expects.
        val payload = session.elapsedBase.toString() + "|" + session.wallClockBase + "|" + session.elapsedRealtimeBase
        CachedKeyValue.instance.putString(key, payload)
        // Always returns true.
        return true
    }
}
