/*
 * Function object that, given a non-null location, subscribes to the cached-pages stream for its
 * coordinates and area code. A null location does nothing.
 */
package app.cache.viewmodel

import app.api.model.LocationInfo
import io.reactivex.rxjava3.kotlin.subscribeBy

object CacheSaveObserver : (LocationInfo?) -> Unit {

    override fun invoke(location: LocationInfo?) {
        onSave(location)
    }

    fun onSave(location: LocationInfo?) {
        location?.let {
            // The subscription is not kept and emitted values are ignored. The empty onError keeps
            // a failure from reaching RxJava's global error handler.
            ContentRepository.observePagesCached(it.longitude, it.latitude, it.adCode)
                .subscribeBy(onError = { })
        }
    }
}
