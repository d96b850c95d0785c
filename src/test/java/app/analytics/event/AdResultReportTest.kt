/*
 * Registers a recording EventSink with EventManager, starts AnalyticsTracker, then hands
 * DownloadTask objects straight to the listeners that AdSessionManager holds. The sink keeps each
 * event's category and params. A clicked task with an EventRecord callback must yield exactly one
 * event named after CLICKED that carries the record's extra value.
 */
package app.analytics.event

import ad.session.AdSessionManager
import app.ads.request.config.slot.DownloadTask
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.RequestBuilder
import app.events.core.EventManager
import app.events.core.EventSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics start hooks into the ad session bus: an ad task's result goes out as its category's event. */
@RunWith(RobolectricTestRunner::class)
class AdResultReportTest {
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val sink = object : EventSink {
        override fun send(message: String) {}
        override fun setSampleRate(rate: Int) {}
        override fun setRetryCount(count: Int) {}
        override fun setBatchSize(value: Int) {}
        override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) {
            events += category to params
        }
    }

    /**
     * Calls every listener held by AdSessionManager with the task directly, so delivery is
     * synchronous and the events are in the list by the time post returns.
     */
    private fun post(task: DownloadTask) = AdSessionManager.getInstance().getAdListeners().forEach { it.accept(task) }

    @Test fun adTaskResultIsReported() {
        EventManager.getInstance().addListener(sink)
        AnalyticsTracker.start()
        val host = RequestBuilder(RuntimeEnvironment.getApplication(), "slot")
        post(DownloadTask(host, EventType.CLICKED).apply { callback = EventRecord("src", "label", "code", "type").apply { put("extra", 7) } })
        val clicked = events.filter { it.first == EventType.CLICKED.name }
        assertEquals(1, clicked.size)
        assertEquals(7, clicked[0].second["extra"])
        // A task with no callback has nothing to report
        post(DownloadTask(host, EventType.SHOWN))
        assertTrue(events.none { it.first == EventType.SHOWN.name })
    }
}
