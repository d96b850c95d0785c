/*
 * Writes log lines to the Android system log, but only while the shared TagLogger has logging
 * enabled.
 */
package app.log

import android.util.Log
import app.codec2.decryptString

class AndroidLogger : Logger2 {
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        val tagLogger: TagLogger = TagLogger.getInstance()
        if (!tagLogger.enabled) {
            return
        }
        // A throwable's stack trace is appended after a decoded separator, so the message and
        // trace go out as one log entry.
        val msg = if (throwable != null) {
            "$message${decryptString(byteArrayOf(), 157)}${Log.getStackTraceString(throwable)}"
        } else {
            message
        }
        Log.println(priority, tag, msg)
    }
}
