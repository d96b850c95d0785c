/*
 * Implements EventTracker by turning the numeric label id into text and forwarding the event to a
 * Tracker obtained lazily.
 */
package app.events.service

import app.analytics.log.Tracker
import app.analytics2.EventTracker
import com.didi.drouter.annotation.Service

@Service(function = [EventTracker::class], cache = 2)
class EventServiceImpl : EventTracker {

    /**
     * Fetched on the first track call, then reused by later calls.
     */
    val tracker: Tracker by lazy { Tracker.instance() }

    override fun track(eventName: String, labelId: Int, params: Map<String, Any?>) {
        val label = TextResolver.getLabel(labelId)
        tracker.logCustomEvent(eventName, "", label, params)
    }
}
