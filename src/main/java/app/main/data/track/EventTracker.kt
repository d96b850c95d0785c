package app.main.data.track

import app.monitor.core.EventLogger

/** The guide page's reports, sent to the app's event log: events by name, and the page shown as its page mark. */
object EventTracker {
    @JvmStatic fun getInstance(): EventTracker = this

    fun onEvent(event: String) = EventLogger.recordEvent(event)

    fun onPageShow(page: String) = EventLogger.setTitle(page)
}
