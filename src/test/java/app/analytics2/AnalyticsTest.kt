/*
 * Registers an EventSink on EventManager that records each event's category, label and "k" param,
 * then tracks one urgent event through Analytics.
 */
package app.analytics2

import app.events.core.EventManager
import app.events.core.EventSink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    // The event tracker service passes each tracked event to the analytics hub's sinks, with its type as label.
    @Test fun trackedEventReachesTheHubsSinks() {
        val seen = ArrayList<String>()
        EventManager.getInstance().addListener(object : EventSink {
            override fun send(message: String) {}
            override fun setSampleRate(rate: Int) {}
            override fun setRetryCount(count: Int) {}
            override fun setBatchSize(value: Int) {}
            override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) {
                seen += "$category/$label/${params["k"]}"
            }
        })

        Analytics.trackUrgent("open", mapOf("k" to 1))

        // "open" comes out as the category, the label is 2 and k keeps its value 1. Since the list
        // must equal exactly one entry, the event is delivered once and before trackUrgent
        // returns.
        assertEquals(listOf("open/2/1"), seen)
    }
}
