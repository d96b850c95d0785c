/*
 * Writes one info-level line to the Android log under the given tag.
 */
package app.log.writer

import android.util.Log

object LogWriter {
    @JvmStatic fun log(owner: Any?, tag: String, msg: String) { Log.i(tag, msg) }
}
