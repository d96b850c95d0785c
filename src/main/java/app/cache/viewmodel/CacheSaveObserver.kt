package app.cache.viewmodel

import app.api.model.LocationInfo

object CacheSaveObserver : (LocationInfo?) -> Unit {

    override fun invoke(location: LocationInfo?) {
        onSave(location)
    }

    fun onSave(location: LocationInfo?) {
        location?.let {
            ContentRepository.observePagesCached(it.adCode, it.longitude, it.latitude)
        }
    }
}
