/*
 * Sends every sink and logger call to one logger, created when the instance is built. The event
 * calls write a line with the event name and the number of parameters. On each call they also read
 * EventManager.lazyInstance.optedOut to decide whether logEvent2 should also write the whole
 * payload. The setters log the value they receive, flush does nothing, and encodeParams uses the
 * interface default. The logger is the only state, so calls can come in any order.
 */
package analytics.event.tracker

import com.tk.pws.StringCipher.decryptString
import app.events.core.EventLogger
import app.events.core.EventManager
import app.events.core.EventSink
import app.tracking.core.logging.factory.LogFactory
import com.tk.pws.StringDecoder.decode

/**
 * Event sink that writes events to the log.
 *
 * Every call is logged as a summary line; the full payload is logged only when EventManager's optedOut flag is set.
 */
class EventReporter : EventSink, EventLogger {
    private val logEvent = LogFactory.getLogger(decode(byteArrayOf(), 225))

    // Logs the event name together with every entry of its payload.
    private fun logEvent2(eventName: String, params: Map<String, Any>?) {
        // The capacity of 320 only sets the starting buffer size, and longer payloads make it
        // grow.
        val sb = StringBuilder(320)
        sb.append(decryptString(byteArrayOf(), 253))
        sb.append(eventName)
        sb.append(decode(byteArrayOf(), 211))
        // With null params only the header is logged, and entries appear in the map's iteration
        // order.
        params?.forEach { (k, v) ->
            sb.append(decode(byteArrayOf(), 0)).append(k).append(decryptString(byteArrayOf(), 3)).append(v).append(decryptString(byteArrayOf(), 113)).append(decode(byteArrayOf(), 42))
        }
        logEvent.log(decode(byteArrayOf(), 124), sb.toString())
    }

    override fun send(eventName: String) {
        logEvent.log(decode(byteArrayOf(), 152), eventName)
    }

    override fun sendEvent(eventName: String, escape: String, event: String, params: Map<String, Any>) {
        // The count is params.size, so a map with three entries logs 3 followed by the closing
        // bracket.
        logEvent.log(decryptString(byteArrayOf(), 70), decryptString(byteArrayOf(), 34) + eventName + decryptString(byteArrayOf(), 140) + params.size + "]")
        if (EventManager.lazyInstance.optedOut) {
            logEvent2(eventName, params)
        }
    }

    override fun logEvent(eventName: String, params: Map<String, Any>?) {
        logEvent.log(
            decode(byteArrayOf(), 224),
            StringBuilder().append(decryptString(byteArrayOf(), 99)).append(eventName).append(decode(byteArrayOf(), 165)).append(params?.size ?: 0).append(']').toString(),
        )
        // The flag is read again on every call, so a change applies from the next event.
        if (EventManager.lazyInstance.optedOut) {
            logEvent2(eventName, params)
        }
    }

    override fun encodeParams(params: Map<String, Any>, additionalParams: Map<String, String>?): Map<String, String> {
        return super.encodeParams(params, additionalParams)
    }

    override fun setSampleRate(rate: Int) {
        logEvent.log(decode(byteArrayOf(), 156), decode(byteArrayOf(), 203) + rate)
    }

    override fun setBatchSize(batch: Int) {
        logEvent.log(decryptString(byteArrayOf(), 19), decode(byteArrayOf(), 79) + batch)
    }

    /**
     * The body is empty because every call logs at once and nothing is held back.
     */
    override fun flush() {
    }

    override fun setRetryCount(count: Int) {
        logEvent.log(decryptString(byteArrayOf(), 255), decode(byteArrayOf(), 199) + count)
    }
}
