/*
 * Sends analytics events whose parameters come from positional strings, each key being a shared
 * prefix plus a 1-based index, and logs each map before it is sent. View and startup events go
 * through trackNormal, click and cancel through trackUrgent. initOnce sends its event once per
 * process.
 */
package app.ui.tracking

import app.codec2.decryptString
import app.analytics2.Analytics
import app.context2.AppLogger
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object TrackingReporter {
    @JvmField
    val eventTagA = StringDecoder.decode(byteArrayOf(), 38)
    @JvmField
    val eventTagB = decryptString(byteArrayOf(), 19)
    @JvmField
    val eventTagC = StringDecoder.decode(byteArrayOf(), 241)
    private val initFlagLazy = kotlin.lazy { AtomicBoolean(false) }
    private val keyPrefix = decryptString(byteArrayOf(), 102)

    /**
     * The payload goes under the key ending in 1 and the fixed second value under the key ending
     * in 2.
     */
    fun reportView(payload: String) {
        Analytics.trackNormal(
            decryptString(byteArrayOf(), 223),
            toParamMap(payload, decryptString(byteArrayOf(), 249)),
        )
    }

    fun reportClick(payload: String) {
        Analytics.trackUrgent(
            StringDecoder.decode(byteArrayOf(), 99),
            toParamMap(payload, StringDecoder.decode(byteArrayOf(), 182)),
        )
    }

    fun reportCancel(payload: String) {
        Analytics.trackUrgent(
            decryptString(byteArrayOf(), 176),
            toParamMap(payload, decryptString(byteArrayOf(), 133)),
        )
    }

    fun initOnce() {
        // Only the first caller wins compareAndSet, so concurrent calls still send one event.
        if (initFlagLazy.value.compareAndSet(false, true)) {
            Analytics.trackNormal(
                decryptString(byteArrayOf(), 117),
                toParamMap(StringDecoder.decode(byteArrayOf(), 55)),
            )
        }
    }

    private fun toParamMap(vararg values: String): HashMap<String, Any> = buildAndLogParams(values, startIndex = 1)

    /**
     * Example: values (a, b) with startIndex 1 give prefix+1 → a and prefix+2 → b; no values give
     * an empty map.
     */
    private fun buildAndLogParams(values: Array<out String>, startIndex: Int): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        values.forEachIndexed { index, value ->
            params[decryptString(byteArrayOf(), 48) + (index + startIndex)] = value
        }
        AppLogger.logTagged(decryptString(byteArrayOf(), 71), decryptString(byteArrayOf(), 152) + params + "]")
        return params
    }
}
