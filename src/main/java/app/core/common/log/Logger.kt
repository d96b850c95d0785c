/*
 * Writes a message to the Android debug log under the caller's tag.
 */
package app.core.common.log

import android.util.Log

object Logger {
    @JvmStatic fun logTagged(tag: String, msg: String) { Log.d(tag, msg) }
}
