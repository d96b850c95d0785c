package app.network

import app.api.service.ServiceFactory
import app.net.retrofit.RetrofitFactory
import app.net.service.gson.ApiException
import app.net.service.gson.ApiResponse
import app.net.service.gson.ResponseConverterFactory
import app.network.interceptor.TimingInterceptor
import com.google.gson.Gson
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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

    @Test fun requestGoesThroughTheAppServiceFactoryAndIsParsed() {
        val reports = Reports()
        server.enqueue(MockResponse().setBody("""{"name":"Hangzhou"}"""))
        val api = ServiceFactory.instance.createServiceWithConfig(server.url("/").toString(), Api::class.java) {
            it.addInterceptor(TimingInterceptor(reports))
        }

        assertEquals("Hangzhou", api.city().blockingGet().name)
        assertEquals("/city", server.takeRequest().path)
        assertEquals(listOf(200), reports.codes)
    }

    @Test fun appClientStampsItsHeaderOnEveryRequest() {
        RetrofitFactory.init(RuntimeEnvironment.getApplication())
        server.enqueue(MockResponse().setBody("""{"name":"Ningbo"}"""))
        val api = RetrofitFactory.createService(Api::class.java, server.url("/").toString(), true, false)

        assertEquals("Ningbo", api.city().blockingGet().name)
        assertNotNull(server.takeRequest().getHeader(StringDecoder.decode(byteArrayOf(), 144)))
    }

    private fun envelopeApi(): Api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(ResponseConverterFactory.create(Gson(), GsonConverterFactory.create(), 200))
        .addCallAdapterFactory(rxsupport.retrofit.adapter.call.RxCallAdapterFactory.create(io.reactivex.rxjava3.schedulers.Schedulers.trampoline()))
        .build().create(Api::class.java)

    @Test fun bodyWithoutEnvelopeIsMappedToApiException() {
        server.enqueue(MockResponse().setBody("{}"))
        envelopeApi().city().test().await().assertError { it is ApiException && it.code == ApiResponse.UNSET_CODE }
    }

    @Test fun bodyThatIsNoJsonIsMappedToApiException() {
        server.enqueue(MockResponse().setBody("not json"))
        envelopeApi().city().test().await().assertError { it is ApiException && it.code == ApiResponse.UNSET_CODE }
    }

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
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"x":1}"""))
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
        server.shutdown()
        runCatching { client.newCall(Request.Builder().url(url).build()).execute() }

        assertEquals(listOf(0), reports.codes)
        assertNotNull(reports.errors[0])
    }
}
