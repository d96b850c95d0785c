/*
 * Builds the ActivityApi Retrofit service each time the object is invoked as a function. It uses
 * an OkHttp client from RetrofitFactory with a HeaderInterceptor added, the base URL from
 * AppStarter's config value, and Gson configured with SerializedNameStrategy field naming.
 */
package app.auth.session.storage

import ads.config.remote.SerializedNameStrategy
import app.coroutines.RetrofitFactory
import app.monitor.core.AppStarter
import app.net.headers.HeaderInterceptor
import app.signing.ActivityApi
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import rxsupport.http.adapter.rx.RxCallAdapterFactory
import app.common.util.http.adapter.RxAdapterHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory : () -> ActivityApi {

    /**
     * Despite its name, this adds only a HeaderInterceptor. It runs inside the client-builder
     * callback, so it applies to every request this service makes.
     */
    private fun addLoggingInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HeaderInterceptor())
    }

    override fun invoke(): ActivityApi {
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedNameStrategy())
            .create()
        val client = RetrofitFactory.instance.createOkHttpClient { builder ->
            addLoggingInterceptor(builder)
        }
        // Retrofit tries call adapter factories in the order they are added, so the io-scheduled
        // Rx factory gets the first chance to adapt each return type.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppStarter.instance.getConfigValue()) // the only meta key of a base URL shown is getConfigValue's
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxAdapterHolder.instance.create())
            .build()
            .create(ActivityApi::class.java)
    }
}
