/*
 * Holds one ForecastApi proxy created on the first read of service, built from a RetrofitFactory
 * client, a base URL taken from ApiKeys, Rx calls on the io scheduler and Gson conversion.
 */
package app.api.service

import app.geo.net.rest.geocode.result.ApiKeys
import app.net.retrofit.RetrofitFactory
import app.weather.data.api.ForecastApi
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rx.call.adapter.RxCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceHolder {
    private val lazyService = lazy {
        val client = RetrofitFactory.createClient(
            true,
            false
        )

        val retrofit = Retrofit.Builder()
            .baseUrl(ApiKeys.INSTANCE.apiKey)
            .addCallAdapterFactory(
                RxCallAdapterFactory.create(Schedulers.io())
            )
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .client(client)
            .build()

        retrofit.create(ForecastApi::class.java)
    }

    /**
     * Delegating to the lazy defers all client and Retrofit setup until the first read, and the
     * default synchronized lazy builds the proxy only once.
     */
    val service by lazyService
}
