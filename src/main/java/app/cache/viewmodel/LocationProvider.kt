package app.cache.viewmodel

import app.api.model.LocationInfo
import io.reactivex.rxjava3.core.Maybe

/** The location that the weather loads ask for: the last one [LocationRepository] knows, once; none before. */
object LocationProvider {
    fun requestLocation(): Maybe<LocationInfo> = LocationRepository.requestLocationUpdates().firstElement()
}
