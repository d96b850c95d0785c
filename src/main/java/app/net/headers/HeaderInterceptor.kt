/*
 * OkHttp interceptor that adds a device header and then an auth header to each request that passes
 * through it. Each header value is built by filling a HeaderMap, serializing it and
 * Base64-encoding its UTF-8 bytes. Values are read at request time from ActivityTracker,
 * Build.BRAND and SessionStore. Each encoded value is also passed to AppLogger.traceMessage before
 * it is added.
 */
package app.net.headers

import android.os.Build
import app.codec2.decryptString
import app.init.callback.SessionStore
import app.logging2.AppLogger
import app.monitor.core.ActivityTracker
import com.tk.pws.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.encodeUtf8

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader on this copy appends values, so any header of the same name already on the
        // request is kept as well.
        val builder = chain.request().newBuilder()
        addDeviceHeader(builder)
        addAuthHeader(builder)
        val request = builder.build()
        return chain.proceed(request)
    }

    private fun addAuthHeader(builder: Request.Builder) {
        val auth = buildAuthInfo()
        AppLogger.traceMessage(decryptString(byteArrayOf(), 154) + auth)
        builder.addHeader(decryptString(byteArrayOf(), 234), auth)
    }

    private fun addDeviceHeader(builder: Request.Builder) {
        val device = buildDeviceInfo()
        AppLogger.traceMessage(StringDecoder.decode(byteArrayOf(), 30) + device)
        builder.addHeader(StringDecoder.decode(byteArrayOf(), 168), device)
    }

    private fun buildDeviceInfo(): String {
        val info = HeaderMap()
        info.put(StringDecoder.decode(byteArrayOf(), 181), ActivityTracker.getAppId())
        info.put(StringDecoder.decode(byteArrayOf(), 93), ActivityTracker.getChannel())
        info.put(decryptString(byteArrayOf(), 51), Build.BRAND)
        info.put(decryptString(byteArrayOf(), 178), ActivityTracker.getSdkDeviceId())
        info.put(decryptString(byteArrayOf(), 89), SessionStore.getStatus())

        // Empty values were skipped by HeaderMap.put; if every value was empty, serialize returns
        // "" and the encoded header is empty too.
        val encoded = info.serialize().encodeUtf8().base64()
        // The map is local, so clearing it leaves the encoded string untouched.
        info.clear()
        return encoded
    }

    private fun buildAuthInfo(): String {
        val info = HeaderMap()
        info.put(decryptString(byteArrayOf(), 190), SessionStore.primary)
        info.put(StringDecoder.decode(byteArrayOf(), 26), SessionStore.secondary)

        val encoded = info.serialize().encodeUtf8().base64()
        info.clear()
        return encoded
    }
}
