package app.ad.util.time

import android.os.SystemClock
import app.config5.ConfigHolder
import com.tk.pws.StringCipher
import app.core.log.log
import com.tk.pws.StringDecoder

/**
 * Session time bases:
 * - [elapsedBase], compared against the [TimeSource] time
 * - [wallClockBase], compared against System.currentTimeMillis
 * - [elapsedRealtimeBase], compared against SystemClock.elapsedRealtime
 *
 * Use [getRemainingMillis] to compute the time span from the current fields.
 */
class Session(var checkClock: Boolean = false) {

    /** Server-time baseline. */
    var elapsedBase: Long = 0L

    /** Wall-clock baseline. */
    var wallClockBase: Long = 0L

    /** elapsedRealtime baseline paired with [wallClockBase]. */
    var elapsedRealtimeBase: Long = 0L

    /**
     * Checks if the wall clock and elapsedRealtime remain consistent.
     */
    val isClockConsistent: Boolean
        get() {
            if (!checkClock) return true
            if (elapsedBase > 0L) return true

            val wallClockDelta = System.currentTimeMillis() - wallClockBase
            val uptimeDelta = SystemClock.elapsedRealtime() - elapsedRealtimeBase

            ConfigHolder.log(
                StringDecoder.decode(byteArrayOf(), 229),
                StringCipher.decrypt(byteArrayOf(), 92) + wallClockDelta + StringCipher.decrypt(byteArrayOf(), 186) + uptimeDelta
            )
            val drift = kotlin.math.abs(wallClockDelta - uptimeDelta)
            return drift < 90_000L // 90 seconds drift threshold
        }

    /**
     * Returns the absolute magnitude of the delta between the [TimeSource] time and
     * [elapsedBase] when that base lies before it, otherwise between the wall clock and
     * [wallClockBase] when the clock is consistent, otherwise 0.
     */
    fun getRemainingMillis(): Long {
        val now = TimeSource.instance.getServerTimeMillis()
        return when {
            elapsedBase in 1L..(now - 1L) -> kotlin.math.abs(now - elapsedBase)
            isClockConsistent -> kotlin.math.abs(System.currentTimeMillis() - wallClockBase)
            else -> 0L
        }
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 232) + checkClock +
            StringDecoder.decode(byteArrayOf(), 186) + elapsedBase +
            StringCipher.decrypt(byteArrayOf(), 147) + wallClockBase +
            StringDecoder.decode(byteArrayOf(), 83) + elapsedRealtimeBase + ")"

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 188)
    }
}
