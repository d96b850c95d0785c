/*
 * Writes info-level lines to Android's log under the caller's tag.
 */
package app.support.common.base.log.impl

import android.util.Log

object AppLogger {
    @JvmStatic fun infoLegacy(tag: String, msg: String) { Log.i(tag, msg) }
}
