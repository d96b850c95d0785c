/*
 * Implements the analytics tracker contract purely as debug logging. Every override builds a tag
 * and a message from decoded string constants plus its arguments and passes them to
 * TrackerLogger.d. No state is kept between calls, so the order of calls has no effect. init
 * writes a fixed line and never reads the application.
 */
package app.analytics.log

import android.app.Application
import app.analytics.log.tracker.TrackerLogger
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class AnalyticsLogger : AnalyticsTracker {

    companion object {
        @JvmField
        val TAG =
            StringDecoder.decode(
                byteArrayOf(), 171
            )
    }

    /**
     * params is appended through the map's own toString, so its entries appear in that map's
     * iteration order.
     */
    override fun logEvent(event: String, params: Map<String, String>) {
        TrackerLogger.d(
            decryptString(
                byteArrayOf(), 26
            ),
            decryptString(
                byteArrayOf(), 175
            ) + event + decryptString(
                byteArrayOf(), 84
            ) + params
        )
    }

    override fun init(application: Application) {
        TrackerLogger.d(
            decryptString(
                byteArrayOf(), 127
            ),
            StringDecoder.decode(
                byteArrayOf(), 22
            )
        )
    }

    /**
     * status is appended as decimal text. Nothing is stored, so later calls are not filtered by
     * it.
     */
    override fun setLevel(status: Int) {
        TrackerLogger.d(
            StringDecoder.decode(byteArrayOf(), 86),
            decryptString(
                byteArrayOf(), 99
            ) + status
        )
    }

    override fun setFlushInterval(code: Int) {
        TrackerLogger.d(
            decryptString(
                byteArrayOf(), 158
            ),
            StringDecoder.decode(byteArrayOf(), 58) + code
        )
    }

    /**
     * The message lists event first, then params, category and action, each after its own decoded
     * separator. params is rendered by Map.toString.
     */
    override fun track(
        event: String,
        category: String,
        action: String,
        params: Map<String, Any>
    ) {
        TrackerLogger.d(
            decryptString(
                byteArrayOf(), 245
            ),
            StringDecoder.decode(byteArrayOf(), 233) + event + decryptString(
                byteArrayOf(), 21
            ) + params + StringDecoder.decode(
                byteArrayOf(), 72
            ) + category + StringDecoder.decode(
                byteArrayOf(), 112
            ) + action
        )
    }

    /**
     * count is only written to the log. Nothing is batched.
     */
    override fun setBatchSize(count: Int) {
        TrackerLogger.d(
            decryptString(
                byteArrayOf(), 210
            ),
            StringDecoder.decode(byteArrayOf(), 123) + count
        )
    }

    /**
     * The message is only written to the log. Nothing is transmitted.
     */
    override fun send(message: String) {
        TrackerLogger.d(
            StringDecoder.decode(byteArrayOf(), 210),
            StringDecoder.decode(
                byteArrayOf(), 106
            ) + message
        )
    }
}
