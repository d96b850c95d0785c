/*
 * Keeps a primary and a secondary Session. Each pairs a server-derived elapsedBase with
 * wallClockBase and an elapsedRealtime snapshot, is loaded lazily from SessionStore and is cached
 * in a field. Server time comes from the TimeSync entry by adding the elapsedRealtime passed since
 * the entry's base. Records made before server time is known hold elapsedBase 0, and syncTime
 * back-fills them. One instance is shared through the lazy companion property.
 */
package app.ad.util.time

import android.os.SystemClock
import app.codec2.decryptString
import com.tk.pws.StringDecoder

@Deprecated("complicated, not clear")
class TimeSource private constructor() {
    private val clientLazy = lazy { TimeSync() }
    private var primaryRecord: Session? = null
    private var secondaryRecord: Session? = null

    private val client: TimeSync get() = clientLazy.value

    fun getPrimaryTime():Long = getPrimaryRecord()?.getRemainingMillis()?:0L
    suspend fun syncTime():Long {
        val duly = client.syncTime()
        if (duly > 0) {
            getPrimaryRecord()?.let {
                if (it.elapsedBase <= 0L) {
                    // Back-dates server time to when the record was made: with duly 10,000,000,
                    // elapsedRealtimeBase 5,000 and now 8,000, elapsedBase becomes 9,997,000.
                    it.elapsedBase = duly - (SystemClock.elapsedRealtime() - it.elapsedRealtimeBase)
                    SessionStore.saveSession(StringDecoder.decode(byteArrayOf(), 17), it)
                }
            }
            getSecondaryRecord()?.let {
                if (it.elapsedBase <= 0L) {
                    it.elapsedBase = duly - (SystemClock.elapsedRealtime() - it.elapsedRealtimeBase)
                    SessionStore.saveSession(decryptString(byteArrayOf(), 104), it)
                }
            }
        }
        return duly
    }
    fun getServerTimeMillis(): Long {
        val pair = client.getEntry() ?: return 0L
        // 0 signals "unknown" to callers such as createRecord and getCurrentTimeMillis.
        if (!pair.isClockConsistent) return 0L
        val now = SystemClock.elapsedRealtime()
        // With now 8,000, elapsedBase 1,000,000 and elapsedRealtimeBase 2,000, the result is
        // 1,006,000.
        return now + pair.elapsedBase - pair.elapsedRealtimeBase
    }
    fun getCurrentTimeMillis(): Long {
        val now = getServerTimeMillis()
        // Falls back to the device wall clock when server time is unknown.
        val safeNow = if (now <= 0L) System.currentTimeMillis() else now
        return safeNow
    }

    fun getPrimaryRecord(): Session?{
        // Reloads when nothing is cached or the cached record's clocks disagree. A missing stored
        // record leaves primaryRecord null.
        if (primaryRecord == null || !primaryRecord!!.isClockConsistent) {
            var entry = SessionStore.loadSession(decryptString(byteArrayOf(), 132))
            // A stored record whose clocks no longer agree is replaced by a fresh one
            if (entry != null && !entry.isClockConsistent) {
                entry = createRecord()
                SessionStore.saveSession(decryptString(byteArrayOf(), 151), entry)
            }
            primaryRecord = entry
        }
        return primaryRecord
    }
    fun createRecord(): Session {
        val e = Session()
        // This is 0 when no consistent TimeSync entry exists, which makes the record eligible for
        // back-filling in syncTime.
        e.elapsedBase = getServerTimeMillis()
        e.wallClockBase = System.currentTimeMillis()
        e.elapsedRealtimeBase = SystemClock.elapsedRealtime()
        return e
    }

    fun ensurePrimaryRecord() {
        if (getPrimaryRecord() == null) setPrimaryRecord(createRecord())
    }
    private fun setPrimaryRecord(entry: Session?) {
        if (entry == null) return
        // An existing record is never replaced here, so only the first created record is saved.
        if (primaryRecord != null) return
        primaryRecord = entry
        SessionStore.saveSession(PREF_ORDER_PRIMARY, entry)
    }

    fun ensureSecondaryRecord():Boolean {
        if (getSecondaryRecord() == null) setSecondaryRecord(createRecord())
        // Returns true whether or not a record was created.
        return true
    }

    fun getSecondaryRecord(): Session? {
        if (secondaryRecord == null || !secondaryRecord!!.isClockConsistent) {
            var entry = SessionStore.loadSession(decryptString(byteArrayOf(), 22))
            // A stored record whose clocks no longer agree is replaced by a fresh one
            if (entry != null && !entry.isClockConsistent) {
                entry = createRecord()
                SessionStore.saveSession(decryptString(byteArrayOf(), 157), entry)
            }
            secondaryRecord = entry
        }
        return secondaryRecord
    }
    fun getSecondaryTime(): Long = getSecondaryRecord()?.getRemainingMillis()?:0L

    private fun setSecondaryRecord(entry: Session?) {
        if (entry == null) return
        if (secondaryRecord != null) return
        secondaryRecord = entry
        SessionStore.saveSession(PREF_ORDER_SECONDARY, entry)
    }
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads get the same instance.
         */
        private val lazyInstance = lazy { TimeSource() }
        @JvmStatic
        val instance: TimeSource
            get () = lazyInstance.value

        @JvmField
        val NAME = decryptString(byteArrayOf(),158)

        private val PREF_ORDER_PRIMARY = decryptString(byteArrayOf(),101)
        private val PREF_ORDER_SECONDARY = decryptString(byteArrayOf(),8)
    }
}
