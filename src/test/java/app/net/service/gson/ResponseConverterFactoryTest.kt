/*
 * Runs without Robolectric, since it needs only reflection on the Api interface's method
 * annotations and a plain Retrofit instance.
 */
package app.net.service.gson

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The factory reads the endpoint's marker annotations at run time to pick its converter. */
class ResponseConverterFactoryTest {
    /**
     * Never called; its methods exist only to carry the annotation sets read by annotations().
     */
    interface Api {
        @PassThrough @GET("raw") fun raw(): String
        @Unwrapped @GET("plain") fun plain(): String
    }

    private fun annotations(name: String) = Api::class.java.getMethod(name).annotations

    @Test fun aPassThroughEndpointGetsTheDefaultConverter() {
        val gson = Gson()
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val converter = ResponseConverterFactory.create(gson, GsonConverterFactory.create(gson), 1)
            .responseBodyConverter(String::class.java, annotations("raw"), retrofit)
        // With @PassThrough the factory must hand back some converter other than
        // ApiResponseBodyConverter.
        assertFalse(converter is ApiResponseBodyConverter<*>)
    }

    @Test fun anUnwrappedEndpointSetsItsFlag() {
        assertEquals(2, ResponseConverterFactory.FLAG(annotations("plain")))
    }
}
