package app.ad.config

import app.net.client.ApiClient
import app.util.function.SingleConsumer
import retrofit2.Retrofit

/** The slot-config server answers in the app's response envelope. */
fun ApiClient.remoteClient(): SingleConsumer<Retrofit.Builder> = defaultConfigurer

/** The local slot service answers plain JSON. */
fun ApiClient.localClient(): SingleConsumer<Retrofit.Builder> = gsonConfigurer
