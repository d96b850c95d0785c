/*
 * Singleton that feeds two LiveData streams: one for a current-weather snapshot and one for a
 * forecast report. Each load call requests a location, turns it into a repository stream, parses
 * the result with the shared WeatherParser and posts it on the main thread. Upstream work
 * subscribes on the io scheduler. A null location throws inside flatMap, which ends that load with
 * an error. Because subscribe has no error callback, RxJava passes the error to its global handler
 * and the LiveData keeps its previous value.
 */
package app.cache.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tk.pws.StringDecoder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import app.api.model.CurrentWeatherResult
import app.api.model.ForecastResult
import app.api.model.LocationInfo
import app.logging2.AppLogger
import app.weather.model.WeatherReport
import app.weather.model.WeatherParser
import app.weather.model.WeatherSnapshot

object CacheViewModel {

    private val weatherParser = WeatherParser()

    private val comfortState = MutableLiveData<WeatherSnapshot>()

    val comfortLiveData: LiveData<WeatherSnapshot> get() = comfortState

    /**
     * Each call starts a new subscription that is not stored, so repeated calls run side by side
     * and whichever finishes last sets the value.
     */
    fun loadComfort() {
        LocationProvider.requestLocation()
            .toObservable()
            .flatMap { fetchComfort(it) }
            .map { mapComfort(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { postComfort(it) }
    }

    // Fails the stream when no location is available.
    private fun fetchComfort(location: LocationInfo?) = location
        ?.let { ContentRepository.observePagesCached(it.longitude, it.latitude, it.adCode) }
        ?: throw Exception()

    private fun mapComfort(result: CurrentWeatherResult) = weatherParser.buildCurrentWeather(result)

    private fun postComfort(weather: WeatherSnapshot) {
        // setValue must run on the main thread, which the observeOn in the load chain ensures.
        comfortState.value = weather
    }

    private val pageState = MutableLiveData<WeatherReport>()

    val pageLiveData: LiveData<WeatherReport> get() = pageState

    /**
     * Same flow as loadComfort, except that it logs the location's name and reads the summary
     * stream, whose result is parsed as a forecast.
     */
    fun loadPages() {
        LocationProvider.requestLocation()
            .toObservable()
            .flatMap { fetchPage(it) }
            .map { mapPage(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { postPage(it) }
    }

    // Fails the stream when no location is available.
    private fun fetchPage(location: LocationInfo?) = location
        ?.also { AppLogger.infoMessage(StringDecoder.decode(byteArrayOf(), 208) + it.name) }
        ?.let { ContentRepository.observeSummary(it.longitude, it.latitude, it.adCode) }
        ?: throw Exception()

    private fun mapPage(forecast: ForecastResult) = weatherParser.parseForecast(forecast)

    private fun postPage(page: WeatherReport) {
        pageState.value = page
    }
}
