/*
 * Exercises ApiClient both as a Retrofit factory whose service methods return Flow and as a source
 * of OkHttp clients. Each test reaches its own MockWebServer, stopped after the test, and reads
 * back what the server recorded or returned.
 */
package app.net.client

import android.os.Build
import com.tk.pws.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.http.GET

/** A Flow service made by [ApiClient] against a local MockWebServer: its header, parsing and HTTP errors. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    class City { var name: String = "" }

    interface Api {
        @GET("city") fun city(): Flow<City>
    }

    private val server = MockWebServer()

    /**
     * Builds a new service on each call, rooted at the server's base URL, so the path city
     * resolves to /city.
     */
    private fun api(): Api = ApiClient.createService(server.url("/").toString(), Api::class.java)

    @After fun tearDown() = server.shutdown()

    @Test fun flowRequestGoesThroughTheAppClientAndIsParsed() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"name":"Hangzhou"}"""))

        assertEquals("Hangzhou", api().city().first().name)
        val request = server.takeRequest()
        assertEquals("/city", request.path)
        assertEquals(
            StringDecoder.decode(byteArrayOf(), 160) + Build.VERSION.SDK_INT + ";",
            request.getHeader(StringDecoder.decode(byteArrayOf(), 229))
        )
    }

    @Test fun httpErrorIsThrownFromTheFlow() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        // The HTTP 500 surfaces when first() collects the Flow, not when city() is called.
        val error = runCatching { api().city().first() }.exceptionOrNull()
        assertEquals(500, (error as HttpException).code())
    }

    @Test fun cachedClientsFollowRedirectsOnlyWhenAskedTo() {
        // The dispatcher replaces the enqueue queue: /a answers 302 pointing to /b, and every
        // other path gets an empty 200.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.path == "/a") MockResponse().setResponseCode(302).setHeader("Location", "/b") else MockResponse()
        }
        fun get(client: okhttp3.OkHttpClient) =
            client.newCall(okhttp3.Request.Builder().url(server.url("/a")).build()).execute().use { it.code }

        // The no-argument client is the very instance returned for both flags false.
        assertSame(ApiClient.getClient(), ApiClient.getClient(false, false))
        assertEquals(302, get(ApiClient.getClient()))
        // With canRedirect true OkHttp follows the 302 and /b returns 200, while the default
        // client stops at the 302.
        assertEquals(200, get(ApiClient.getClient(canRedirect = true)))
    }

    @Test fun everyBuiltClientSharesOneCache() {
        assertSame(ApiClient.buildOkHttpClient().cache, ApiClient.buildOkHttpClient().cache)
    }
}
