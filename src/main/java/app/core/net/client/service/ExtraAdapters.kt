package app.core.net.client.service

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** The optional extra call adapter of ApiClient: Rx types run on the caller's thread. */
object ExtraAdapters {
    fun create(): CallAdapter.Factory = RxJava3CallAdapterFactory.createSynchronous()
}
