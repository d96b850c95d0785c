package app.dispatch

import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * A report line is sent a second (of the device's clock) after the last one came in (DelayedResetTask →
 * PendingProcessor), its parameters as the query; a line the server refused stays queued for the next flush.
 */
@RunWith(RobolectricTestRunner::class)
class ReporterTest {
    private val server = MockWebServer()

    @After fun tearDown() = server.shutdown()

    @Test fun aLineIsSentAfterTheQuietSecondAndARefusedOneAgainOnTheNextFlush() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("{}"))
        Reporter.baseUrl = server.url("/r/").toString()

        Reporter.report(QueryParams().apply { put("ev", "open"); put("empty", "") })

        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100))
        assertEquals("/r/?ev=open", server.takeRequest(3, TimeUnit.SECONDS)?.path)

        Thread.sleep(500) // the refusal reaches the reporter a moment after the server took the request
        Reporter.flush(false)

        assertEquals("/r/?ev=open", server.takeRequest(3, TimeUnit.SECONDS)?.path)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }
}
