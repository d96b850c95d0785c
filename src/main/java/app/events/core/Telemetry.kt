/*
 * Offers Telemetry.Analytics.getInstance() as another path to the shared EventManager.
 */
package app.events.core

object Telemetry {
    object Analytics {
        @JvmStatic fun getInstance(): EventManager = EventManager.getInstance()
    }
}
