/*
 * Runs real calls against a MockWebServer through a client that carries ProgressInterceptor, and
 * records each update the callback gets. The first test sums the per-read bytes over a 10-byte
 * body and checks the final update. The second reads one byte of a 200 000-byte body and checks
 * that the running total stayed below the body size.
 */
package app.util.http

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The download progress that ProgressInterceptor reports while a body is read. */
@RunWith(RobolectricTestRunner::class)
class ProgressInterceptorTest {
    private val server = MockWebServer()

    @After fun tearDown() = server.shutdown()

    @Test fun progressAddsUpToTheBodyAndItsEndReadsAsNoBytes() {
        val updates = mutableListOf<Triple<Long, Long, Long>>()
        val callback = object : ProgressCallback {
            override fun update(progressBytes: Long, totalBytes: Long, totalLength: Long) {
                updates += Triple(progressBytes, totalBytes, totalLength)
            }
            override fun onFailed(e: Throwable) {}
            override fun onSuccess(success: Boolean) {}
            override fun onClose() {}
        }
        // MockWebServer sends a Content-Length of 10 for this body, which appears as the third
        // value of each update.
        server.enqueue(MockResponse().setBody("0123456789"))
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(callback)).build()

        val body = client.newCall(Request.Builder().url(server.url("/f")).build()).execute().use { it.body!!.string() }

        assertEquals("0123456789", body)
        assertEquals(10L, updates.sumOf { it.first })
        // string() reads to the end of the stream, and that final read returns no bytes, so the
        // last update adds 0 to a total already at 10.
        assertEquals(Triple(0L, 10L, 10L), updates.last())
    }

    @Test fun progressFollowsTheReadsInsteadOfTakingTheWholeBodyAtOnce() {
        var reported = 0L
        val callback = object : ProgressCallback {
            override fun update(progressBytes: Long, totalBytes: Long, totalLength: Long) { reported = totalBytes }
            override fun onFailed(e: Throwable) {}
            override fun onSuccess(success: Boolean) {}
            override fun onClose() {}
        }
        server.enqueue(MockResponse().setBody("x".repeat(200_000)))
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(callback)).build()

        // readByte makes okio pull only one buffer's worth from the network, far less than 200 000
        // bytes.
        client.newCall(Request.Builder().url(server.url("/f")).build()).execute().use { it.body!!.source().readByte() }

        assertTrue(reported < 200_000L)
    }
}
