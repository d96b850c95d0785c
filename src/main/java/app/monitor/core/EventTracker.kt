package app.monitor.core

/** The monitor's debug events, handed to [EventLogger]. */
internal object EventTracker {
    fun track(event: String) {
        EventLogger.recordEvent(event)
    }

    fun onEvent(event: String, params: Map<String, String>) {
        EventLogger.track(event, params)
    }
}
