/*
 * Forwards event titles and parameter maps to EventLogger and holds a tagged AppLogger instance.
 */
package app.scan.apps

import app.codec2.decryptString
import app.logging2.AppLogger
import app.monitor.core.EventLogger

object StatsTracker {

    /**
     * The logger is only created on first access.
     */
    val tracker: AppLogger.TaggedLogger by lazy {
        AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 10))
    }

    fun trackEvent(title: String) {
        // This call sets only the title, with no parameters.
        EventLogger.instance.setTitle(title)
    }

    fun trackEventWithParams(title: String, params: Map<String, String>) {
        EventLogger.logEvent(title, params)
    }

}
