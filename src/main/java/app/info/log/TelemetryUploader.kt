/*
 * Sends a list of event records as one HTTP PUT and returns the parsed reply wrapped in a Result.
 * upload checks for an owner ID, serializes the records to JSON and builds the request. The URL
 * comes from joining the ad slot URL onto a fixed base, and two headers each carry a Base64 form
 * string built by FormBuilder. The call runs synchronously on a lazily created client. Each stage
 * logs under one tag, and failures come back as Result.failure instead of being thrown.
 */
package app.info.log

import android.os.Build
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import com.tk.pws.StringCipher
import app.sdk.core.analytics.AnalyticsHub
import app.log.cache.EventRecord
import app.log.cache.JsonCodec
import app.net.client.ApiClient
import com.tk.pws.StringDecoder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8

object TelemetryUploader {

    // When set, nothing is sent and a stub response is returned instead.
    private val enabled: Boolean = false

    private val mediaType = StringDecoder.decode(byteArrayOf(), 209).toMediaType()
    /**
     * The client is fetched only on the first real send, so a stub call when enabled is true never
     * creates it.
     */
    private val clientLazy = lazy { ApiClient.getClient() }
    private val endpoint = UrlJoiner(StringDecoder.decode(byteArrayOf(), 117))

    /**
     * Collects key/value pairs and joins them into one string, putting one decoded separator
     * between entries and another between each key and its value.
     */
    class FormBuilder {
        val params = ArrayMap<String, String>()
        val size: Int get() = params.size
        fun add(key: String, value: String) {
            // Empty values are dropped, so add("k", "") leaves size unchanged and the key never
            // appears in the output.
            if (value.isNotEmpty()) params[key] = value
        }
        fun clear() {
            params.clear()
        }
        // Pairs come out in ArrayMap's internal order, not insertion order. With two pairs the
        // result is key1, value separator, value1, entry separator, key2, value separator, value2.
        fun encode(): String {
            if (params.isEmpty()) return ""
            val sb = StringBuilder(32)
            for (i in 0 until params.size) {
                if (i > 0) sb.append(StringDecoder.decode(byteArrayOf(), 175))
                sb.append(params.keyAt(i))
                sb.append(StringDecoder.decode(byteArrayOf(), 186))
                sb.append(params.valueAt(i))
            }
            return sb.toString()
        }
    }

    private fun buildSignature(): String {
        val settings = AnalyticsHub.manager.settings
        AnalyticsHub.manager.options
        val form = FormBuilder()
        form.add(StringDecoder.decode(byteArrayOf(), 9), settings.ownerId)
        form.add(StringDecoder.decode(byteArrayOf(), 107), settings.channel)
        // Base64 of the UTF-8 form text makes the header value; an empty form encodes to an empty
        // string.
        val base = form.encode().encodeUtf8().base64()
        form.clear()
        return base
    }

    private fun validatePayload(items: List<EventRecord>): String {
        val settings = AnalyticsHub.manager.settings
        // A non-empty return means validation failed, and upload turns that text into an
        // IllegalStateException.
        if (settings.ownerId.isEmpty()) return StringDecoder.decode(byteArrayOf(), 209)
        return ""
    }

    /**
     * Any empty device or caller value is simply left out of the header by FormBuilder.add.
     */
    private fun buildDeviceHeader(): String {
        val deviceInfo = AnalyticsHub.manager.info
        val caller = AnalyticsHub.manager.options
        val form = FormBuilder()
        form.add(StringDecoder.decode(byteArrayOf(), 44), deviceInfo.name)
        form.add(StringCipher.decryptString(byteArrayOf(), 10), deviceInfo.value)
        form.add(StringCipher.decryptString(byteArrayOf(), 88), Build.BRAND)
        form.add(StringDecoder.decode(byteArrayOf(), 95), deviceInfo.category)
        form.add(StringDecoder.decode(byteArrayOf(), 52), caller.eventName)
        form.add(StringDecoder.decode(byteArrayOf(), 128), caller.payload)
        val base = form.encode().encodeUtf8().base64()
        form.clear()
        return base
    }

    private fun buildUrl(endpoint: UrlJoiner): String {
        return endpoint.join(AnalyticsHub.manager.adSlot.url)
    }

    /**
     * execute() blocks until the server answers, so this must not run on the main thread.
     */
    @WorkerThread
    fun upload(items: List<EventRecord> ): Result<ApiResponse> {
        if (enabled) {
            AnalyticsHub.manager.reporter.log(StringCipher.decryptString(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 210))
            return Result.success(ApiResponse().apply { attempt = 1 })
        }
        val tag = StringDecoder.decode(byteArrayOf(), 132)
        LogDispatcher.info(tag)
        // The block throws only when validatePayload returns text, so a failure here always
        // carries that message.
        val validation = runCatching {
            validatePayload(items).takeIf { it.isNotEmpty() }?.let{ throw IllegalStateException(it) }
        }
        if (validation.isFailure) {
            val failure = Result.failure<ApiResponse>(
                validation.exceptionOrNull() ?: IllegalStateException(StringCipher.decryptString(byteArrayOf(), 155)))
            LogDispatcher.error(tag, false, failure.exceptionOrNull())
            return failure
        }
        val payloadStr = JsonCodec.toJsonEvents(items)
        val requestBody = payloadStr.toRequestBody(mediaType)
        // URL parsing or header building can throw, and that error is logged and returned before
        // any network call is made.
        val request = runCatching {
            Request.Builder()
                .url(buildUrl(endpoint).toHttpUrl())
                .header(StringCipher.decryptString(byteArrayOf(), 19), buildDeviceHeader())
                .header(StringCipher.decryptString(byteArrayOf(), 66), buildSignature())
                .put(requestBody)
                .build()
        }.onFailure { error ->
            LogDispatcher.error(tag, false, error)
            // This non-local return leaves upload, so getOrThrow below only ever sees a success.
            return Result.failure(error)
        }.getOrThrow()
        LogDispatcher.debug(tag)
        val result = runCatching {
            val response = clientLazy.value.newCall(request).execute()
            // use closes the response after parsing, even when parse throws.
            response.use { ApiResponse.parse(it) }
        }
        // Network and parse errors go to both the analytics reporter and LogDispatcher.
        result.onFailure { error ->
            AnalyticsHub.manager.reporter.error(
                StringCipher.decryptString(byteArrayOf(), 5),
                StringCipher.decryptString(byteArrayOf(), 44),
                error)
            LogDispatcher.error(tag, false, error)
        }
        // Success is reported through the same error call with the flag set to true and no
        // throwable.
        result.onSuccess {
            LogDispatcher.error(tag, true, null)
        }
        return result
    }

    fun getMediaType(): MediaType = mediaType

    fun isEnabled(): Boolean = enabled
}
