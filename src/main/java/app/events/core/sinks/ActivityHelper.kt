package app.events.core.sinks

import app.events.core.EventManager
import app.events.core.EventSink

/** Adds sinks to the analytics hub, and tells whether it is on. */
class ActivityHelper private constructor() {
    fun addSink(sink: EventSink) = EventManager.getInstance().addListener(sink)
    fun isEnabled(): Boolean = EventManager.getInstance().isEnabled

    companion object {
        private val inst by lazy { ActivityHelper() }
        @JvmStatic fun getInstance(): ActivityHelper = inst
    }
}
