/*
 * Times each HTTP call passing through the OkHttp chain and reports its path, status code and
 * duration to a ResultListener. It then hands the response back unchanged, or rethrows the
 * failure. Non-2xx responses are reported with an exception built from their JSON error body, so
 * listeners treat them as errors.
 */
package app.http.logging

import app.codec2.decryptString
import com.google.gson.JsonParser
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class AnalyticsHub(private val listener: ResultListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.nanoTime()
        val request = chain.request()
        val endpoint = request.url.encodedPath

        // runCatching holds a thrown network failure, so its duration can still be measured and
        // reported before it is rethrown.
        val responseResult = runCatching { chain.proceed(request) }

        val elapsedTime = System.nanoTime() - startTime
        val durationMs = TimeUnit.NANOSECONDS.toMillis(elapsedTime)

        responseResult.onSuccess { response ->
            val code = response.code
            if (response.isSuccessful) {
                listener.onRequestLogged(endpoint, code, durationMs, null)
            } else {
                // Sample the start of the error body to pick up the API's own code and message
                val bodySample = response.peekBody(1024L).use { it.source().readUtf8() }

                var apiMessage = ""
                // If the body is not a JSON object or lacks the numeric field, apiCode stays -1.
                // Any message read before the failure is kept.
                val apiCode = runCatching {
                    val json = JsonParser.parseString(bodySample).asJsonObject
                    apiMessage = json.getAsJsonPrimitive(StringDecoder.decryptString(byteArrayOf(), 236))?.asString.orEmpty()
                    json.getAsJsonPrimitive(decryptString(byteArrayOf(), 29))?.asNumber?.toInt() ?: -1
                }.getOrDefault(-1)

                val simulatedEx = if (apiCode != -1 || apiMessage.isNotEmpty()) {
                    Exception("[${apiCode}${decryptString(byteArrayOf(), 79)}${apiMessage})")
                } else {
                    Exception(StringDecoder.decryptString(byteArrayOf(), 178))
                }

                listener.onRequestLogged(endpoint, code, durationMs, simulatedEx)
            }
            return response
        }

        // Code 0 is reported because no response exists on this path.
        val failure = responseResult.exceptionOrNull()
            ?: RuntimeException(StringDecoder.decryptString(byteArrayOf(), 123) + endpoint + "]")
        listener.onRequestLogged(endpoint, 0, durationMs, failure)
        throw failure
    }

    interface ResultListener {
        fun onRequestLogged(path: String, code: Int, durationMs: Long, error: Throwable?)
    }
}
