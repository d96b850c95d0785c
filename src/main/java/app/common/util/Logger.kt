/*
 * Writes a debug line to Logcat under the given tag.
 */
package app.common.util

import android.util.Log

object Logger {
    @JvmStatic fun d(tag: String, msg: String) { Log.d(tag, msg) }
}
