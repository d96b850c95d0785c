package rxsupport.retrofit.adapter.call

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** The project's Rx call adapter: Retrofit's RxJava 3 adapter, subscribing calls on the given scheduler. */
object RxCallAdapterFactory {
    @JvmStatic
    fun create(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
