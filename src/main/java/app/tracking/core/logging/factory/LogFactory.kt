/*
 * Creates tagged loggers that write each message to Logcat at info level, prefixed by where it was
 * logged.
 */
package app.tracking.core.logging.factory

import android.util.Log

object LogFactory {
    @JvmStatic fun getLogger(tag: String): EventLog = EventLog(tag)

    class EventLog(val tag: String) {
        fun log(where: String, msg: String) { Log.i(tag, "$where $msg") }
    }
}
