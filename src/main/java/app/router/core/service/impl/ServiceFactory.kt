/*
 * Serves one shared instance that holds the monitor's event logger and an EventReporter adapter
 * over it. The adapter passes titles and tracked events straight to EventLogger, while priority,
 * duration and style are kept in fields of the adapter itself.
 */
package app.router.core.service.impl

import app.core.common.EventReporter
import app.monitor.core.EventLogger

/** The monitor's services: its event log, and the same log behind the [EventReporter] interface. */
class ServiceFactory private constructor() {
    private val reporter = object : EventReporter {
        private var priority = 0
        private var duration = 0
        private var style = 0

        override fun setTitle(title: String) = EventLogger.setTitle(title)

        override fun setPriority(priority: Int) {
            this.priority = priority
        }

        override fun setDuration(duration: Int) {
            this.duration = duration
        }

        override fun setStyle(style: Int) {
            this.style = style
        }

        override fun track(eventName: String, meta: Map<String, String>?) = EventLogger.track(eventName, meta)
    }

    /**
     * Returns the EventLogger object itself, so both getters reach the same logger.
     */
    fun getEventLogger(): EventLogger = EventLogger

    fun getEventReporter(): EventReporter = reporter

    companion object {
        private val shared by lazy { ServiceFactory() }

        @JvmStatic
        fun getInstance(): ServiceFactory = shared
    }
}
