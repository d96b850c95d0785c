package app.api.service

import io.reactivex.rxjava3.schedulers.Schedulers
import net.rx.call.adapter.RxCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Creates a Retrofit service on a fresh client that [configBlock] may add interceptors to. */
class ServiceFactory private constructor() {
    fun <T> createServiceWithConfig(baseUrl: String, serviceClass: Class<T>, configBlock: (OkHttpClient.Builder) -> Unit): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().also(configBlock).build())
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)

    companion object {
        val instance: ServiceFactory by lazy { ServiceFactory() }
    }
}
