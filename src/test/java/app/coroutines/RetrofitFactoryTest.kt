/*
 * Exercises the OkHttp clients from RetrofitFactory without leaving the machine, since each test
 * adds an interceptor that answers every call itself. The tests check what a client logs, which
 * header it sends while the shadow connectivity manager reports no active network, and that
 * clients from both factory methods share one cache.
 */
package app.coroutines

import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import app.common.util.AppContextHolder
import com.tk.pws.StringDecoder
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app's HTTP clients as RetrofitFactory builds them. */
@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // AppContextHolder must hold the application before any client is built. ShadowLog is
        // cleared so the log check sees only this test's lines.
        AppContextHolder.initialize(app)
        ShadowLog.clear()
    }

    @Test
    fun aClientOfANonDebuggableAppLogsNeitherTheRequestNorTheResponse() {
        assertEquals(0, app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) // the manifest does not mark the app debuggable
        // Answers every call itself, so no request leaves the machine.
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("balance=42".toResponseBody()).build()
        }
        val client = RetrofitFactory.createOkHttpClient { it.addInterceptor(server) }

        val body = client.newCall(Request.Builder().url("http://localhost/account").build()).execute().use { it.body!!.string() }

        assertEquals("balance=42", body)
        // Neither the url nor the body text may appear in any logged message.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg }.filter { "localhost" in it || "balance=42" in it })
    }

    @Test
    fun withoutANetworkTheCacheControlClientSendsTheOfflineCacheHeaderWithTheRequest() {
        // An inactive default network is what makes the cache-control client treat the device as
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val sent = mutableListOf<Request>()
        val network = Interceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }
        // newBuilder keeps the factory's interceptors and appends the recorder after them, so it
        // sees the request as they left it.
        val client = RetrofitFactory.getCachedClient(cacheControl = true).newBuilder().addInterceptor(network).build()

        client.newCall(Request.Builder().url("http://localhost/feed").build()).execute().close()

        // The expected header value is a prefix followed by 28 days in seconds: 28 * 24 * 3600 =
        // 2419200.
        assertEquals(StringDecoder.decode(byteArrayOf(), 40) + 28 * 24 * 3600, sent.single().header(StringDecoder.decode(byteArrayOf(), 115)))
    }

    @Test
    fun everyBuiltClientSharesOneCache() {
        assertSame(RetrofitFactory.createOkHttpClient().cache, RetrofitFactory.getCachedClient(true, true).cache)
    }
}
