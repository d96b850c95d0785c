/*
 * Supplies two lazily built Retrofit service proxies through one synchronized singleton. Reading
 * service first installs a global RetrofitFactory customizer that adds a SignInterceptor to OkHttp
 * builders, then builds a client and a Retrofit with an Rx call adapter on the io scheduler and
 * Gson conversion. Reading otherService hands the configured key and CityApi to ServiceFactory,
 * with a callback that adds the same interceptor.
 */
package app.api.service

import app.codec2.decryptString
import app.model.strings.AppConfig
import app.net.retrofit.RetrofitFactory
import app.api.service.ServiceFactory
import app.network.signing.SignInterceptor
import app.weather.data.api.CityApi
import app.weather.data.api.IpApi
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rx.call.adapter.RxCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiProvider {

    /**
     * The default lazy mode is synchronized, so concurrent first reads build one proxy, and the
     * customizer is only registered once service is first read.
     */
    private val serviceLazy = lazy {
        // Registers the hook that adds the signing interceptor to the OkHttp builders
        RetrofitFactory.setBuilderCustomizer(object : RetrofitFactory.BuilderCustomizer {
            override fun customizeClient(builder: OkHttpClient.Builder?) {
                builder?.addInterceptor(SignInterceptor())
            }

            override fun customizeRetrofit(serviceClass: Class<*>?, builder: Retrofit.Builder?) {
                // No changes to the Retrofit builder
            }
        })
        val client = RetrofitFactory.createClient(
            true,
            false
        )
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 158))
            .client(client)
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IpApi::class.java)
    }

    private val otherServiceLazy = lazy {
        ServiceFactory.instance.createServiceWithConfig(
            AppConfig.INSTANCE.apiKey,
            CityApi::class.java,
            callback = ::addInterceptors
        )
    }

    val service: IpApi get() = serviceLazy.value
    val otherService: CityApi get() = otherServiceLazy.value

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first reads of instance share one ApiProvider.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiProvider() }

        @JvmField
        val TAG = decryptString(byteArrayOf(), 182)

        val instance: ApiProvider get() = lazyInstance.value
        /**
         * Passed as the callback for the city service, so its OkHttp builder also gets a
         * SignInterceptor.
         */
        private fun addInterceptors(builder: OkHttpClient.Builder) {
            builder.addInterceptor(SignInterceptor())
        }

    }
}
