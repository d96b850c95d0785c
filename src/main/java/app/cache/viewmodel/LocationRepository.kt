/*
 * Holds three LiveData holders of Resource-wrapped location results: the POI list, the selected
 * POI and the current location. Each holder is fed by a matching method that subscribes to a
 * Single and writes Success with its value or Error with a fixed message. Each of those methods
 * also subscribes to the task stream and ignores its items. requestLocationUpdates reads back only
 * the latest current-location value.
 */
package app.cache.viewmodel

import androidx.lifecycle.MutableLiveData
import app.cache.core.common.db.task.AdTask
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import app.api.model.LocationInfo
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

object LocationRepository {

    private val logger by lazy { AppLogger.getLogger(StringDecoder.decode(byteArrayOf(), 87)) }

    fun loadPoiAll(source: Single<List<LocationInfo>>, events: Observable<AdTask>) {
        events.subscribeBy(onNext = {})
        // LiveData.value may be set only on the main thread, so source must deliver its result
        // there; with overlapping calls, whichever result arrives last wins.
        source.subscribeBy(
            onError = {
                _poiListLiveData.value = Resource.Error(StringDecoder.decode(byteArrayOf(), 240))
            },
            onSuccess = {
                _poiListLiveData.value = Resource.Success(it)
            }
        )
    }

    fun selectPoi(source: Single<LocationInfo>, events: Observable<AdTask>) {
        events.subscribeBy(onNext = {})
        source.subscribeBy(
            onError = {
                _poiSelectedLiveData.value = Resource.Error(decryptString(byteArrayOf(), 245))
            },
            onSuccess = {
                _poiSelectedLiveData.value = Resource.Success(it)
            }
        )
    }

    fun updatePoi(source: Single<LocationInfo>, events: Observable<AdTask>) {
        events.subscribeBy(onNext = {})
        source.subscribeBy(
            onError = {
                _currentLocationLiveData.value = Resource.Error(decryptString(byteArrayOf(), 144))
            },
            onSuccess = {
                _currentLocationLiveData.value = Resource.Success(it)
            }
        )
    }

    // Keeps the task stream subscribed without reacting to its items.
    fun observeTasks(events: Observable<AdTask>) {
        events.subscribeBy(onNext = {})
    }

    // The current location as an rx3 stream: one item once a location is known, none before.
    fun requestLocationUpdates(): io.reactivex.rxjava3.core.Observable<LocationInfo> =
        io.reactivex.rxjava3.core.Observable.fromIterable(listOfNotNull(_currentLocationLiveData.value?.data))

    /**
     * Returns the mutable holder itself, so callers can also set its value.
     */
    fun getPoiListLiveData() = _poiListLiveData

    fun getSelectedLiveData() = _poiSelectedLiveData

    fun getCurrentLocationLiveData() = _currentLocationLiveData

    /**
     * Declared after the methods, but as object properties these are initialized before any method
     * of the object can run.
     */
    private val _poiListLiveData = MutableLiveData<Resource<List<LocationInfo>>>()

    private val _poiSelectedLiveData = MutableLiveData<Resource<LocationInfo>>()

    private val _currentLocationLiveData = MutableLiveData<Resource<LocationInfo>>()
}
