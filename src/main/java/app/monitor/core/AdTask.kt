package app.monitor.core

/** Sends named screen events (popup shown, closed, back, retry...) and shown ad-slot tags to the app's event log. */
object AdTask {
    fun show(event: String) {
        EventLogger.recordEvent(event)
    }

    fun track(tag: String) {
        EventLogger.track(tag, null)
    }
}
