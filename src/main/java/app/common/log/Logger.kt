/*
 * Sends debug and warning lines to Logcat under tag; owner is ignored.
 */
package app.common.log

import android.util.Log

object Logger {
    @JvmStatic fun logDebug(owner: Any?, tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun logWarn(owner: Any?, tag: String, msg: String) { Log.w(tag, msg) }
}
