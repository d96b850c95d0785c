/*
 * Wraps android.util.Log behind one switch. Each method writes only while enabled is true, at info
 * level (log, logInfo), debug level (logTagged, logDebugInfo), or verbose, warning or error level.
 * The methods that take no tag use TAG. The companion's functions forward to the shared provider
 * instance.
 */
package app.context2

import android.util.Log

/** The app's log front: every call writes through android.util.Log. */
open class AppLogger {
    /**
     * Checked on each call, so setting it to false on provider also silences all of the
     * companion's functions.
     */
    var enabled = true

    fun log(tag: String, msg: String) { if (enabled) Log.i(tag, msg) }
    fun logInfo(msg: String) { if (enabled) Log.i(TAG, msg) }
    fun logTagged(tag: String, msg: String) { if (enabled) Log.d(tag, msg) }
    fun logDebugInfo(msg: String) { if (enabled) Log.d(TAG, msg) }
    fun logVerbose(msg: String) { if (enabled) Log.v(TAG, msg) }
    fun logWarning(msg: String) { if (enabled) Log.w(TAG, msg) }
    fun logError(tag: String, msg: String) { if (enabled) Log.e(tag, msg) }

    companion object {
        const val TAG = "AppLogger"
        /**
         * The single instance behind the companion's functions; it is created when the class is
         * first loaded.
         */
        @JvmField val provider = AppLogger()
        fun log(tag: String, msg: String) = provider.log(tag, msg)
        fun logTagged(tag: String, msg: String) = provider.logTagged(tag, msg)
        fun logDebugInfo(msg: String) = provider.logDebugInfo(msg)
        fun logVerbose(msg: String) = provider.logVerbose(msg)
        fun logWarning(msg: String) = provider.logWarning(msg)
        fun logError(tag: String, msg: String) = provider.logError(tag, msg)
    }
}
