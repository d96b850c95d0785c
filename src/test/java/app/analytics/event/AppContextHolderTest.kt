/*
 * Registers an EventSink on EventManager that keeps each event's params, then reports one failed
 * slot request through AppContextHolder.reportSpaceRequest.
 */
package app.analytics.event

import app.events.core.EventManager
import app.events.core.EventSink
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppContextHolderTest {
    // A failed slot request is reported to the analytics hub with its unit id and its error reason.
    @Test fun failedSpaceRequestReachesTheHub() {
        val seen = ArrayList<Map<String, Any>>()
        EventManager.getInstance().addListener(object : EventSink {
            override fun send(message: String) {}
            override fun setSampleRate(rate: Int) {}
            override fun setRetryCount(count: Int) {}
            override fun setBatchSize(value: Int) {}
            override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) {
                seen += params
            }
        })

        AppContextHolder.reportSpaceRequest("12:00", null, "unit-7", 400, "no fill")

        // The test checks only that one event's values contain the time, the unit id and the
        // reason. The param keys, the null argument and the 400 code are not asserted.
        assertTrue(seen.any { it.values.containsAll(listOf("12:00", "unit-7", "no fill")) })
    }
}
