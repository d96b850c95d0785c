/*
 * create builds a new RxJava 3 adapter factory on every call; instance is the object itself.
 */
package app.common.util.http.adapter

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** Retrofit's RxJava 3 call adapters. */
object RxAdapterHolder {
    val instance: RxAdapterHolder get() = this
    @JvmStatic fun create(): CallAdapter.Factory = RxJava3CallAdapterFactory.create()
}
