/*
 * Writes debug lines with the level value bracketed before the message.
 */
package app.log.device

import android.util.Log

object AdLogger {
    @JvmStatic fun log(level: Any?, tag: String, msg: String) { Log.d(tag, "[$level] $msg") }
}
