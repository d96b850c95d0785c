/*
 * Replaces each response's body with a ProgressResponseBody, so reading it reports download
 * progress to the callback.
 */
package app.util.http

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val callback: ProgressCallback) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())
		return response.newBuilder().body(
			ProgressResponseBody(response.body!!, callback)
		).build()
	}

}
