/*
 * log and warn discard their input, and logError sends one event with a fixed name, category and
 * action. The error text and throwable are dropped; only isFatal is forwarded, as "true" or
 * "false" in a single-entry map.
 */
package app.analytics.service

import app.codec2.decryptString
import app.config3.LogWriter
import app.events.core.EventManager
import com.tk.pws.StringDecoder

/**
 * A [LogWriter] that reports errors through [EventManager];
 * plain messages and warnings are ignored.
 */
class ConsoleLogSink : LogWriter {

    override fun log(message: String) {}
    
    override fun warn(message: String) {}
    
    override fun logError(text: String, isFatal: Boolean, throwable: Throwable?) {
        EventManager.instance.sendEvent(
            StringDecoder.decodeString(byteArrayOf(), 210), 
            decryptString(byteArrayOf(), 101), 
            StringDecoder.decodeString(byteArrayOf(), 48), 
            mapOf(decryptString(byteArrayOf(), 249) to isFatal.toString())
        )
    }
}
