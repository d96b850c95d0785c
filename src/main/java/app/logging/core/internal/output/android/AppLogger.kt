/*
 * A static info-level log call, reachable from Java through JvmStatic.
 */
package app.logging.core.internal.output.android

import android.util.Log

object AppLogger {
    @JvmStatic fun i(tag: String, msg: String) { Log.i(tag, msg) }
}
