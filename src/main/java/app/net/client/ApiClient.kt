/*
 * Builds the OkHttp clients and Retrofit services for the app, and unwraps an encrypted field in
 * JSON responses. Every client from buildOkHttpClient shares one Dispatcher and, when an app
 * context exists, one disk cache. Each also gets a header interceptor, fixed timeouts, body
 * logging in debug builds and, outside debug, no system proxy. getClient memoizes clients by their
 * redirect and error flags, while createService and createServiceWithClient build a fresh client
 * on each call. buildRetrofit runs the caller's converter configurer first, then adds the call
 * adapters.
 */
package app.net.client

import android.os.Build
import androidx.collection.ArrayMap
import com.tk.pws.StringCipher
import app.core.loader.AppContextHolder
import app.loader.LogManager
import app.report.core.EventReporter
import app.core.net.client.service.ExtraAdapters
import app.core.net.client.service.call.DefaultCallAdapterFactory
import app.net.service.gson.ResponseConverterFactory
import app.util.function.SingleConsumer
import com.google.gson.Gson
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.decodeBase64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vendor.rx.retrofit.adapter.RxCallAdapterFactory

object ApiClient {

    /**
     * Clients built by getClient, keyed by buildCacheKey. It is read and written only inside the
     * synchronized getClient, so this plain map is never touched by two threads at once.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()
    /**
     * Created on the first client build, so every client queues requests through the same
     * Dispatcher and its limits.
     */
    private val dispatcherLazy = lazy { Dispatcher() }

    private val dispatcher
        get() = dispatcherLazy.value

    // One Cache for the cache directory, shared by every client built here
    private val httpCacheLazy = lazy {
        // Capped at 10 MiB (10 * 1024 * 1024 = 10,485,760 bytes). It is created only once
        // buildOkHttpClient sees a non-null context.
        Cache(File(AppContextHolder.context.cacheDir, StringCipher.decryptString(byteArrayOf(), 230)), 10L * 1024 * 1024)
    }

    /**
     * Read from the runtime config on every access, so each configurer uses whatever Gson the
     * config supplies at that moment.
     */
    val gson: Gson
        get() = RuntimeConfig.config().gsonProvider().call()

    /**
     * Plain Gson converter. It is the default for buildRetrofit and the fallback in createService.
     */
    val gsonConfigurer = SingleConsumer<Retrofit.Builder> { retrofitBuilder ->
        retrofitBuilder?.addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Same as createConverterConfigurer(1): the Gson converter wrapped in ResponseConverterFactory
     * with mode 1.
     */
    val defaultConfigurer = SingleConsumer<Retrofit.Builder> { retrofitBuilder ->
        retrofitBuilder?.addConverterFactory(
            ResponseConverterFactory.create(gson, GsonConverterFactory.create(gson), 1)
        )
    }

    fun createConverterConfigurer(mode: Int): SingleConsumer<Retrofit.Builder> = ConverterConfigurer(mode)

    class ConverterConfigurer(private val mode: Int) : SingleConsumer<Retrofit.Builder> {
        override fun accept(retrofitBuilder: Retrofit.Builder?) {
            retrofitBuilder?.addConverterFactory(
                ResponseConverterFactory.create(gson, GsonConverterFactory.create(gson), mode)
            )
        }
    }

    fun buildRetrofit(
        baseUrl: String,
        httpClient: OkHttpClient,
        configureRetrofitBuilder: SingleConsumer<Retrofit.Builder> = gsonConfigurer
    ): Retrofit {
        val builder = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
        // Runs before any call adapter is added, so converters added here come first in the
        // converter list.
        configureRetrofitBuilder.accept(builder)
        // Retrofit takes the first factory that handles a return type. Rx types go to the
        // io-scheduled Rx factory, and other types fall through to the default factory and then to
        // the extra adapters.
        builder.addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addCallAdapterFactory(DefaultCallAdapterFactory())

        if (RuntimeConfig.config().hasExtraAdapter()) {
            builder.addCallAdapterFactory(ExtraAdapters.create())
        }
        return builder.build()
    }

    fun <T> createServiceWithClient(
        baseUrl: String,
        serviceClass: Class<T>,
        configureClientBuilder: SingleConsumer<OkHttpClient.Builder>? = null
    ): T {
        // Always builds a new, uncached client and uses the plain Gson converter.
        return buildRetrofit(baseUrl, buildOkHttpClient(configureClientBuilder)).create(serviceClass)
    }

    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        configureRetrofitBuilder: SingleConsumer<Retrofit.Builder>? = null
    ): T {
        val actualConfigurer = configureRetrofitBuilder ?: gsonConfigurer
        return buildRetrofit(baseUrl, buildOkHttpClient(), actualConfigurer).create(serviceClass)
    }

    private fun loadCipherKey(): String {
        return RuntimeConfig.config().cipherKey()
    }

    // Replaces an encrypted, Base64-encoded field of the response with its decrypted JSON content.
    @Throws(JSONException::class)
    fun decryptResponse(responseText: String): String {
        // Each early return hands back the input unchanged.
        if (responseText.isEmpty()) return responseText

        // Text that is not a JSON object throws JSONException to the caller.
        val json = JSONObject(responseText)
        if (!json.has(StringDecoder.decode(byteArrayOf(), 130))) return responseText

        val encryptedField = json.getString(StringDecoder.decode(byteArrayOf(), 57))
        if (encryptedField.isNullOrEmpty()) return responseText

        var decrypted: String? = null
        // Invalid Base64 yields null, which skips decryption, so the raw field text is parsed
        // below instead.
        val encryptedBytes = encryptedField.decodeBase64()
        if (encryptedBytes != null) {
            val key = loadCipherKey()
            // A key shorter than 16 characters gets the decoded padding string appended 16 -
            // length times; a 10-character key gets it 6 times. Longer keys are used as they are.
            val paddedKey = if (key.length < 16) key + StringCipher.decryptString(byteArrayOf(), 98).repeat(16 - key.length) else key
            val charset = Charset.forName(StringDecoder.decode(byteArrayOf(), 99))

            // Cipher errors are caught here, logged as a warning, and leave decrypted null instead
            // of escaping.
            val decryptResult = runCatching {
                val keySpec = SecretKeySpec(paddedKey.toByteArray(charset), StringDecoder.decode(byteArrayOf(), 62))
                val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 169))
                val iv = key.toByteArray(charset)
                cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
                cipher.doFinal(encryptedBytes.toByteArray())
            }

            if (decryptResult.isFailure) {
                val logger = LogManager.logger
                logger.w(
                    StringCipher.decryptString(byteArrayOf(), 96),
                    StringDecoder.decode(byteArrayOf(), 241),
                    decryptResult.exceptionOrNull()
                )
            } else {
                val bytes = decryptResult.getOrNull()
                // Empty output is treated like a failure, so decrypted stays null.
                if (bytes != null && bytes.isNotEmpty()) {
                    decrypted = String(bytes, charset)
                }
            }
        }

        // Falls back to the still-encrypted text, so the parse below can then throw JSONException.
        val dataValue = decrypted ?: encryptedField
        // The prefix check decides whether the value is parsed as an array or an object. The
        // result is written back into the same object, which is then re-serialized.
        if (dataValue.startsWith(StringCipher.decryptString(byteArrayOf(), 57))) {
            json.put(StringCipher.decryptString(byteArrayOf(), 254), JSONArray(dataValue))
        } else {
            json.put(StringCipher.decryptString(byteArrayOf(), 116), JSONObject(dataValue))
        }
        return json.toString()
    }

    /**
     * Always answers with a direct connection, ignoring system proxy settings. Connection failures
     * are ignored.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> = arrayListOf(Proxy.NO_PROXY)
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    /**
     * Synchronized so that two threads asking for the same flags cannot both build a client and
     * overwrite each other's cache entry.
     */
    @Synchronized
    fun getClient(canRedirect: Boolean = false, throwOnError: Boolean = false): OkHttpClient {
        val key = buildCacheKey(canRedirect, throwOnError)
        val existing = clientCache[key]
        if (existing != null) return existing

        // The configurer runs last inside buildOkHttpClient, so its redirect settings override the
        // defaults.
        val httpClient = buildOkHttpClient(SingleConsumer { builder ->
            configureClient(canRedirect, throwOnError, builder)
        })
        clientCache[key] = httpClient
        return httpClient
    }

    fun <T> createCachedService(
        baseUrl: String,
        serviceClass: Class<T>,
        canRedirect: Boolean = false,
        throwOnError: Boolean = false
    ): T {
        // Reuses the cached client for this flag pair, unlike createService.
        return buildRetrofit(baseUrl, getClient(canRedirect, throwOnError)).create(serviceClass)
    }

    fun buildOkHttpClient(configureClientBuilder: SingleConsumer<OkHttpClient.Builder>? = null): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .dispatcher(dispatcher)

        // Debug builds keep the system proxy selector, so traffic can pass through a configured
        // proxy.
        if (!RuntimeConfig.config().isDebug()) {
            clientBuilder.proxySelector(NoProxySelector())
        }

        val context = AppContextHolder.context
        // Without a context, clients are built with no HTTP cache.
        if (context != null) {
            clientBuilder.cache(httpCacheLazy.value)
        }

        // Decoded prefix, then the SDK level, then ";". On API level 34 the value ends in "34;".
        val deviceInfo = StringDecoder.decode(byteArrayOf(), 160) + Build.VERSION.SDK_INT + ";"
        // Added before the debug logging interceptor, so logged requests already carry this
        // header.
        clientBuilder.addInterceptor(HeaderInterceptor(deviceInfo))
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        if (RuntimeConfig.config().isDebug()) {
            val loggingInterceptor = HttpLoggingInterceptor(EventReporter())
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            clientBuilder.addInterceptor(loggingInterceptor)
        }

        // Runs last, so a caller can override anything set above, including the timeouts and the
        // dispatcher.
        configureClientBuilder?.accept(clientBuilder)
        return clientBuilder.build()
    }

    private fun configureClient(
        canRedirect: Boolean,
        throwOnError: Boolean,
        builder: OkHttpClient.Builder
    ) {
        // OkHttp follows redirects by default. Turning both off returns 3xx responses to the
        // caller.
        if (!canRedirect) {
            builder.followRedirects(false)
                .followSslRedirects(false)
        }
        // In this code throwOnError only logs this warning and changes the cache key.
        if (throwOnError) {
            LogManager.logger.w(StringDecoder.decode(byteArrayOf(), 128), StringCipher.decryptString(byteArrayOf(), 121))
        }
    }

    private fun buildCacheKey(canRedirect: Boolean, throwOnError: Boolean): String {
        // The two flag digits joined by a decoded separator. For example, canRedirect = true and
        // throwOnError = false gives "1", the separator, then "0". That allows four distinct keys.
        return "${if (canRedirect) 1 else 0}${StringDecoder.decode(byteArrayOf(), 214)}${if (throwOnError) 1 else 0}"
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // header() replaces any existing value of this header. Rebuilding with the same method
            // and body leaves the rest of the request as it was.
            return if (headerValue.isNotEmpty()) {
                chain.proceed(
                    request.newBuilder()
                        .header(StringDecoder.decode(byteArrayOf(), 229), headerValue)
                        .method(request.method, request.body)
                        .build()
                )
            } else {
                // An empty value passes the request through untouched.
                chain.proceed(request)
            }
        }
    }
}
