/*
 * Builds Retrofit service proxies that share one base URL, a Gson converter and an Rx call adapter
 * that schedules on the io scheduler. Each create call builds a fresh OkHttpClient from the same
 * timeout settings. It may add a progress interceptor or an event listener, so connection pools
 * are not shared between services.
 */
package app.util.http

import app.codec2.decryptString
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import vendor.adapter.call.rx.RxCallAdapterFactory
import okhttp3.EventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    // Decoded on initialization but currently unused.
    private val presetText = decryptString(byteArrayOf(), 73)
    private val presetTag = decryptString(byteArrayOf(), 8)

    /**
     * The read and write timeouts bound idle time between transfers of data, so a slow body may
     * run longer than 300 s overall as long as it keeps moving.
     */
    private fun newClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)

    fun defaultClient(): OkHttpClient = newClientBuilder().build()

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, throwing at build time.
     */
    fun createRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(StringDecoder.decodeString(byteArrayOf(), 57))
        .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Added as an application interceptor, so progress is reported on the final response after any
     * redirects.
     */
    fun <T> createWithProgress(serviceClass: Class<T>, callback: ProgressCallback): T {
        val client = newClientBuilder()
            .addInterceptor(ProgressInterceptor(callback))
            .build()
        return createRetrofit(client).create(serviceClass)
    }

    fun <T> createWithEventListener(serviceClass: Class<T>, listener: EventListener): T {
        val client = newClientBuilder()
            .eventListener(listener)
            .build()
        return createRetrofit(client).create(serviceClass)
    }

    fun <T> create(serviceClass: Class<T>): T {
        return createRetrofit(defaultClient()).create(serviceClass)
    }

}
