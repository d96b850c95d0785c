/*
 * Covers three paths a request takes: services built by ServiceFactory and RetrofitFactory, the
 * envelope converter from ApiClient.createConverterConfigurer, and TimingInterceptor's reporting.
 * Services return RxJava Singles, read with blockingGet or a TestObserver, so every check runs on
 * the test thread against a MockWebServer shut down after each test.
 */
package app.network

import android.os.Build
import app.api.service.ServiceFactory
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.net.client.ApiClient
import app.net.headers.HeaderInterceptor
import app.net.retrofit.RetrofitFactory
import app.net.service.gson.ApiException
import app.net.service.gson.ApiResponse
import app.network.interceptor.TimingInterceptor
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.GET

/** Requests through the app's own clients, interceptors and converters against a local MockWebServer. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    class City { var name: String = "" }

    interface Api {
        @GET("city") fun city(): Single<City>
    }

    private val server = MockWebServer()

    @After fun tearDown() = server.shutdown()

    @Test fun requestGoesThroughTheAppServiceFactoryWithItsHeadersAndIsParsed() {
        AppContextHolder.initialize(RuntimeEnvironment.getApplication())
        server.enqueue(MockResponse().setBody("""{"name":"Hangzhou"}"""))
        // the device and auth headers' interceptor, joined to the factory's client as ApiServiceFactory joins it
        val api = ServiceFactory.instance.createServiceWithConfig(server.url("/").toString(), Api::class.java) {
            it.addInterceptor(HeaderInterceptor())
        }

        // blockingGet waits for the Single, so the parsed City is there before the recorded
        // request is read.
        assertEquals("Hangzhou", api.city().blockingGet().name)
        val request = server.takeRequest()
        assertEquals("/city", request.path)
        // One header is checked for an exact value ending in the SDK level and a semicolon; the
        // other two only have to be present.
        assertEquals(StringDecoder.decode(byteArrayOf(), 35) + Build.VERSION.SDK_INT + ";", request.getHeader(decryptString(byteArrayOf(), 214)))
        assertNotNull(request.getHeader(StringDecoder.decode(byteArrayOf(), 168)))
        assertNotNull(request.getHeader(decryptString(byteArrayOf(), 234)))
    }

    @Test fun appClientStampsItsHeaderOnEveryRequest() {
        RetrofitFactory.init(RuntimeEnvironment.getApplication())
        server.enqueue(MockResponse().setBody("""{"name":"Ningbo"}"""))
        val api = RetrofitFactory.createService(Api::class.java, server.url("/").toString(), true, false)

        assertEquals("Ningbo", api.city().blockingGet().name)
        assertNotNull(server.takeRequest().getHeader(StringDecoder.decode(byteArrayOf(), 144)))
    }

    // the envelope converter as the app's clients add it (RidConfigManager, the dispatch reporter)
    private fun envelopeApi(): Api =
        ApiClient.createService(server.url("/").toString(), Api::class.java, ApiClient.createConverterConfigurer(200))

    @Test fun bodyWithoutEnvelopeIsMappedToApiException() {
        server.enqueue(MockResponse().setBody("{}"))
        // An empty object is valid JSON but has no envelope, and it must fail as ApiException with
        // UNSET_CODE; await blocks until the Single ends.
        envelopeApi().city().test().await().assertError { it is ApiException && it.code == ApiResponse.UNSET_CODE }
    }

    @Test fun bodyThatIsNoJsonIsMappedToApiException() {
        server.enqueue(MockResponse().setBody("not json"))
        // Text that is not JSON must end the same way, not with a raw parse exception.
        envelopeApi().city().test().await().assertError { it is ApiException && it.code == ApiResponse.UNSET_CODE }
    }

    /**
     * Records each report's status and error in call order, ignoring the path and the timing.
     */
    private class Reports : TimingInterceptor.Reporter {
        val codes = mutableListOf<Int>()
        val errors = mutableListOf<Throwable?>()
        override fun report(path: String, statusCode: Int, elapsedMillis: Long, error: Throwable?) {
            codes += statusCode; errors += error
        }
    }

    @Test fun timingInterceptorReportsSuccessAndServerErrors() {
        val reports = Reports()
        val client = OkHttpClient.Builder().addInterceptor(TimingInterceptor(reports)).build()
        server.enqueue(MockResponse().setBody("ok"))
        // The 500 carries a JSON body, yet its report must still hold an error, while the 200's
        // holds null.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"x":1}"""))
        // Each response is closed right away; the reports come from the interceptor, not from the
        // bodies.
        client.newCall(Request.Builder().url(server.url("/a")).build()).execute().close()
        client.newCall(Request.Builder().url(server.url("/a")).build()).execute().close()

        assertEquals(listOf(200, 500), reports.codes)
        assertNull(reports.errors[0])
        assertNotNull(reports.errors[1])
    }

    @Test fun timingInterceptorReportsFailedConnectionAsCodeZero() {
        val reports = Reports()
        val client = OkHttpClient.Builder().addInterceptor(TimingInterceptor(reports)).build()
        val url = server.url("/gone")
        // Shutting down first leaves the URL pointing at a closed port, so the call fails to
        // connect.
        server.shutdown()
        // runCatching swallows the IOException; only the interceptor's report matters.
        runCatching { client.newCall(Request.Builder().url(url).build()).execute() }

        // A connection that never answers is reported once, as status 0 with its error.
        assertEquals(listOf(0), reports.codes)
        assertNotNull(reports.errors[0])
    }
}
