/*
 * Writes messages with the caller's tag to Logcat at debug level.
 */
package app.core.base.log

import android.util.Log

object Logger {
    fun logTagged(tag: String, msg: String) { Log.d(tag, msg) }
}
