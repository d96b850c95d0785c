/*
 * Passes debug lines straight to Android's log under the caller's tag.
 */
package app.analytics.log.tracker

import android.util.Log

object TrackerLogger {
    @JvmStatic fun d(tag: String, msg: String) { Log.d(tag, msg) }
}
