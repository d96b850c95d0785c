/*
 * Builds OkHttp clients and Retrofit services, and unwraps an encrypted field inside JSON response
 * strings. Every client from createOkHttpClient shares one Dispatcher and one disk Cache. Each
 * client also gets a header interceptor, a logging interceptor whose level follows the debug flag,
 * and a timing interceptor, and an optional callback can then adjust the builder. getCachedClient
 * keeps one client per pair of redirect and cache-control flags, and createService wraps that
 * shared client in a new Retrofit. createServiceWithConfig builds a fresh, uncached client on each
 * call.
 */
package app.coroutines

import android.os.Build
import androidx.collection.ArrayMap
import app.binding.mapper2.AppSessionManager
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.common.util.CryptoUtil
import app.common.util.Logger
import app.common.util.NetworkStatus
import app.core.model.ValueCallback2
import app.coroutines.adapter.RxAdapterHolder
import app.network.interceptor.NetworkLogReporter
import app.network.interceptor.TimingInterceptor
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import network.logging.HttpLoggingInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vendor.http.adapter.rx.RxCallAdapterFactory

object RetrofitFactory {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: RetrofitFactory get() = this
    private val decryptKey: String = decryptString(byteArrayOf(), 148)
    private val clientCache = ArrayMap<String?, OkHttpClient?>()
    /**
     * Shared by every client, so all of them use one request queue and one set of concurrency
     * limits.
     */
    private val dispatcherLazy = lazy { Dispatcher() }
    // One Cache for the cache directory, shared by every client built here
    private val httpCacheLazy = lazy {
        val directory = File(
            AppContextHolder.context.cacheDir,
            decryptString(byteArrayOf(), 24)
        )
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024
        Cache(directory, cacheSize.toLong())
    }

    private fun configureClient(
        followRedirects: Boolean,
        cacheControl: Boolean,
        builder: OkHttpClient.Builder
    ) {
        // OkHttp follows redirects by default, so only the false case needs changing, for both
        // same-scheme and HTTP/HTTPS redirects.
        if (!followRedirects) {
            builder.followRedirects(false)
            builder.followSslRedirects(false)
        }
        if (cacheControl) {
            builder.addInterceptor(CacheControlInterceptor())
        }
    }

    /**
     * For example, (false, true) gives "false:true"; only four keys exist, so at most four clients
     * are cached.
     */
    private fun cacheKey(followRedirects: Boolean, cacheControl: Boolean): String {
        return "$followRedirects:$cacheControl"
    }

    private val dispatcher: Dispatcher
        get() = dispatcherLazy.value


    /**
     * Builds a new Retrofit on every call. Retrofit tries call adapter factories in the order they
     * were added, so the io-scheduler Rx factory is asked before RxAdapterHolder.
     */
    fun createRetrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxAdapterHolder.create())
            .build()
    }

    fun createOkHttpClient(callback: ValueCallback2<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        // Read once at build time, so a client built before consent keeps the direct-only proxy
        // selector, and so does a cached client.
        val privacyAgreed = AppSessionManager.getInstance().privacyAgreed
        if (!privacyAgreed) {
            builder.proxySelector(NoProxySelector())
        }
        builder.cache(httpCacheLazy.value)
        // The value is the decoded prefix followed by the SDK level and ";", e.g. prefix + "33;"
        // on SDK 33.
        builder.addInterceptor(HeaderInterceptor(StringDecoder.decode(byteArrayOf(), 35) + Build.VERSION.SDK_INT + ";"))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        val debuggable = app.context2.AppContextHolder.isDebug()
        // In non-debug builds the interceptor stays in the chain but logs nothing.
        loggingInterceptor.setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(loggingInterceptor)

        // Added after logging, and application interceptors run in the order they were added.
        val timingInterceptor = TimingInterceptor(NetworkLogReporter())
        builder.addInterceptor(timingInterceptor)

        // Runs after all the defaults, so settings it changes win over the timeouts and other
        // values above. Interceptors it adds run after the ones added here.
        if (callback != null) {
            callback.accept(builder)
        }
        return builder.build()
    }

    @Synchronized
    fun getCachedClient(
        followRedirects: Boolean = false,
        cacheControl: Boolean = false
    ): OkHttpClient {
        val key = cacheKey(followRedirects, cacheControl)
        // A missing key gives null, which sends the call on to build a client.
        var client = clientCache.get(key)
        if (client != null) {
            return client
        }
        client = createOkHttpClient(ValueCallback2 { builder ->
            configureClient(
                followRedirects,
                cacheControl,
                builder
            )
        })
        clientCache.put(key, client)
        return client
    }

    /**
     * Empty input is returned as it is. Any other input must parse as a JSON object, or
     * JSONException is thrown. getString also throws if the field it reads is absent, and
     * CryptoUtil.decrypt gets decryptKey for both of its last two arguments.
     */
    @Throws(JSONException::class)
    fun decodeJsonFields(jsonString: String): String {
        var jsonString = jsonString
        if (jsonString.length == 0) {
            return jsonString
        }
        val root: JSONObject = JSONObject(jsonString)
        if (root.has(StringDecoder.decode(byteArrayOf(), 207))) {
            val encryptedData: String = root.getString(decryptString(byteArrayOf(), 188))
            // An empty encrypted value leaves the input string unchanged.
            if (encryptedData.length == 0) {
                return jsonString
            }
            val decrypted: String =
                CryptoUtil.decrypt(encryptedData, decryptKey, decryptKey)
            // The decrypted text's prefix chooses array or object parsing, and either parser
            // throws JSONException on text that does not match.
            if (decrypted.startsWith(decryptString(byteArrayOf(), 36))) {
                val jsonArray: JSONArray = JSONArray(decrypted)
                root.put(decryptString(byteArrayOf(), 249), jsonArray)
            } else {
                val jsonObject: JSONObject = JSONObject(decrypted)
                root.put(decryptString(byteArrayOf(), 247), jsonObject)
            }
            // Re-serialized from the parsed tree, so key order and spacing may differ from the
            // input.
            jsonString = root.toString()
        }
        return jsonString
    }

    /**
     * Rewrites a request only when the device is offline, replacing one header and setting another
     * to a decoded prefix plus 28 days in seconds (2,419,200). Online requests pass through
     * unchanged.
     */
    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            if (!NetworkStatus.isNetworkConnected()) {
                val cacheTime: Long = TimeUnit.DAYS.toSeconds(28)
                request = request.newBuilder()
                    .removeHeader(decryptString(byteArrayOf(), 8))
                    .header(
                        StringDecoder.decode(byteArrayOf(), 115),
                        StringDecoder.decode(byteArrayOf(), 40) + cacheTime
                    )
                    .build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * Sets one header to userAgent, and header() replaces any existing value. An empty userAgent
     * sends the original request.
     */
    class HeaderInterceptor (val userAgent: String) :
        Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest: Request = chain.request()
            if (!userAgent.isEmpty()) {
                val request: Request = originalRequest.newBuilder()
                    .header(decryptString(byteArrayOf(), 214), userAgent)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                return chain.proceed(request)
            }
            return chain.proceed(originalRequest)
        }
    }

    /**
     * Always returns a single NO_PROXY, so connections go direct and ignore system proxy settings;
     * failures are not reported anywhere.
     */
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): MutableList<Proxy?> {
            return arrayListOf<Proxy?>(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }

    /**
     * Receives each line from the logging interceptor and passes it to Logger.d under one fixed
     * tag.
     */
    private class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Logger.d(decryptString(byteArrayOf(), 114), message)
        }
    }
    /**
     * Reuses the cached client for the flags but builds a new Retrofit on each call.
     */
    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        followRedirects: Boolean = false,
        cacheControl: Boolean = false
    ): T {
        return createRetrofit(baseUrl, getCachedClient(followRedirects, cacheControl))
            .create(serviceClass)
    }
    /**
     * Builds a new client on every call and never caches it, though it still shares the dispatcher
     * and disk cache.
     */
    fun <T> createServiceWithConfig(
        baseUrl: String,
        serviceClass: Class<T>,
        callback: ValueCallback2<OkHttpClient.Builder>? = null
    ): T {
        return createRetrofit(baseUrl, createOkHttpClient(callback))
            .create(serviceClass)
    }

}
