/*
 * Sends ad events under the "ad" category, each as a single-entry map whose c_param1 value names
 * the event.
 */
package ad.flow.dialog

import app.provider.EventLogger

object AdTrack {

    val category = "ad"
    /**
     * Every event here uses this one key, so events differ only by its value.
     */
    val paramKey = "c_param1"

    fun trackShow30() {
        EventLogger.trackNormal(category, mapOf(paramKey to "show_30"))
    }

    fun trackShow3() {
        EventLogger.trackNormal(category, mapOf(paramKey to "show_3"))
    }

    fun trackShowMore30() {
        EventLogger.trackNormal(category, mapOf(paramKey to "show_more_30"))
    }

    /** The preload wait ended with an ad ready, or timed out. */
    fun reportSuccess() = EventLogger.trackNormal(category, mapOf(paramKey to "preload_success"))

    fun reportFailure() = EventLogger.trackNormal(category, mapOf(paramKey to "preload_failure"))

}
