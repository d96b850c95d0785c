/*
 * Writes messages to AppLogger under one fixed tag.
 */
package app.binding.selectfont

import app.context2.AppLogger

internal object NewsLogger {
    fun log(msg: String) {
        AppLogger.logTagged("news_core", msg)
    }
}
