/*
 * Each test builds its own OkHttp client around a LoggingInterceptor made from its Builder, calls
 * a MockWebServer and checks both the server's view and the messages handed to the logger.
 */
package app.net.logging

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

/** The app's logging interceptor in an OkHttp client against a local MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class LoggingInterceptorTest {
    private val server = MockWebServer()
    /**
     * Shared by every call in one test, so the messages of two calls add up here.
     */
    private val lines = mutableListOf<String>()

    @After fun tearDown() = server.shutdown()

    /**
     * Enqueues a 201 with body done, routes each logged message into lines, and returns the body
     * as read after interception, proving logging left it unconsumed.
     */
    private fun call(builder: LoggingInterceptor.Builder): String {
        server.enqueue(MockResponse().setResponseCode(201).setBody("done"))
        val client = OkHttpClient.Builder().addInterceptor(builder.setLogger { _, _, m -> lines += m }.build()).build()
        return client.newCall(Request.Builder().url(server.url("/items")).build()).execute().use { it.body!!.string() }
    }

    @Test fun requestAndResponseAreLoggedAndTheBodyStaysReadable() {
        assertEquals("done", call(LoggingInterceptor.Builder().setEnabled(true)))
        // One message for the request and one for the response.
        assertEquals(2, lines.size)
        assertTrue(lines[0].startsWith("GET " + server.url("/items")))
        assertTrue(lines[1].contains("201"))
    }

    @Test fun disabledOrModeNoneLogsNothing() {
        assertEquals("done", call(LoggingInterceptor.Builder()))
        assertEquals("done", call(LoggingInterceptor.Builder().setEnabled(true).setMode(LogMode.NONE)))
        assertTrue(lines.isEmpty())
    }

    @Test fun builderHeadersGoOnEveryRequestBesideItsOwn() {
        server.enqueue(MockResponse())
        val client = OkHttpClient.Builder().addInterceptor(LoggingInterceptor.Builder().addHeader("X-App", "7").build()).build()
        // Closing the response releases the connection; only the recorded request matters here.
        client.newCall(Request.Builder().url(server.url("/h")).header("X-Own", "1").build()).execute().close()

        val request = server.takeRequest()
        assertEquals("7", request.getHeader("X-App"))
        assertEquals("1", request.getHeader("X-Own"))
    }
}
