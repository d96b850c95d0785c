/*
 * Tests the analytics pieces after ApplicationStartup has attached the app. Session tracking is
 * enabled, and the owner id survives a settings reload. TelemetryUploader's form drops empty
 * values and encodes pairs. JsonCodec writes one array element per event and reads malformed JSON
 * as an empty object.
 */
package app.info2

import app.config3.ApplicationStartup
import app.info.log.TelemetryUploader
import app.log.cache.EventRecord
import app.log.cache.JsonCodec
import app.sdk.core.analytics.AnalyticsHub
import com.google.gson.JsonObject
import com.tk.pws.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics module as the app's startup attaches it: session tracking, the upload body and form. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {

    @Test fun trackingStartsOnceAttachedAndTheInstallIdIsKept() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationStartup().onAttach(app, app, true)
        AnalyticsHub.manager.load()
        assertTrue(DeviceSessionTracker().isTrackingEnabled())
        // The id read from the instance before the second load must equal the one the manager
        // holds after it.
        val id = AnalyticsHub.instance.settings.ownerId
        AnalyticsHub.manager.load()
        assertEquals(id, AnalyticsHub.manager.settings.ownerId)
    }

    @Test fun uploadFormSkipsEmptyValues() {
        val form = TelemetryUploader.FormBuilder()
        form.add("k", "v")
        form.add("e", "")
        assertEquals(1, form.size)
        // encode joins the one kept pair's key and value with a separator taken from
        // StringDecoder. After clear, the form encodes to an empty string.
        assertEquals("k" + StringDecoder.decode(byteArrayOf(), 186) + "v", form.encode())
        form.clear()
        assertEquals("", form.encode())
    }

    @Test fun uploadBodyCarriesEachEventAndBadJsonReadsEmpty() {
        val event = EventRecord().apply { eventName = "open"; payload = JsonObject().apply { addProperty("n", 1) } }
        val body = JsonCodec.gson.fromJson(JsonCodec.toJsonEvents(listOf(event)), com.google.gson.JsonArray::class.java)
        assertEquals(1, body.size())
        assertEquals(0, JsonCodec.parseJsonObject("{not json").size())
    }
}
