/*
 * Produces device location fixes and location-related remote data as RxJava Flowables.
 * getLocationWithTimeout races two LocationManagerSource streams, each forwarding fixes through a
 * ForwardingLocationListener, and reduces them to a single Location, with emptyLocation standing
 * for "no fix". Fixes that are not the sentinel are cached in lastLocation. A separate AMap client
 * stream and several DataRepository wrappers turn coroutine flows into Flowables with LATEST
 * backpressure.
 */
package app.geo

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.codec2.decryptString
import app.flow.error.DataRepository
import app.geo.address.GeocodeAddress
import app.geo.address.IpLocation
import app.geo.address.IpLocation2
import app.geo.address.RegeocodeAddress
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import app.ui.base6.AppHolder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.asObservable

object LocationRepository {
    /**
     * Used as the default timeout and also as the smallest timeout getLocationWithTimeout will
     * accept.
     */
    private const val DEFAULT_TIMEOUT_MS = 1000L
    val application: Application = AppHolder.instance.application

    /**
     * Shared sentinel instance; the stream code compares against it with != to drop or replace "no
     * fix" results.
     */
    private val emptyLocation = Location(
        StringDecoder.decode(byteArrayOf(), 42)
    )
    private val remoteService = DataRepository.instance

    /**
     * Lazy so the AMap client is only built when init first touches it, which happens after
     * configurePrivacy has run.
     */
    private val clientLazy = lazy { AMapLocationClient(application.applicationContext) }
    private val optionsLazy = lazy { clientOptionFor() }
    private val client: AMapLocationClient by clientLazy
    private val clientOption: AMapLocationClientOption by optionsLazy

    /**
     * Starts as the sentinel and is only overwritten by getLocationWithTimeout with a non-empty
     * fix.
     */
    var lastLocation: Location = emptyLocation

    /**
     * Privacy flags are set first, then reading client constructs it and applies the options.
     */
    init {
        configurePrivacy(application)
        client.setLocationOption(clientOption)
    }

    /**
     * Marks the privacy notice as shown and agreed for the AMap SDK before any AMapLocationClient
     * is created.
     */
    private fun configurePrivacy(context: Context) {
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
    }

    private fun clientOptionFor(): AMapLocationClientOption =
        AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            setGpsFirst(false)
            // HTTP timeout of 6000 ms, well above the 1000 ms floor used by
            // getLocationWithTimeout.
            setHttpTimeOut(6 * 1000L)
            setInterval(2 * 1000L)
            setNeedAddress(true)
            // With once-location enabled, each startLocation call requests a single fix.
            setOnceLocation(true)
            setOnceLocationLatest(false)
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            setSensorEnable(false)
            setMockEnable(true)
            setWifiScan(true)
            setLocationCacheEnable(true)
            setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        }

    /**
     * Each subscription replaces the client's single listener, so only the latest subscriber's
     * emitter receives callbacks.
     */
    private fun startAmapLocation(emitter: ObservableEmitter<AMapLocation>) {
        client.setLocationListener { emitLocation(emitter, it) }
        AppLogger.infoMessage(StringDecoder.decode(byteArrayOf(), 4))
        client.startLocation()
    }

    /**
     * A null callback becomes a stream error; any non-null result is passed on unchanged.
     */
    private fun emitLocation(
        emitter: ObservableEmitter<AMapLocation>,
        location: AMapLocation?
    ) {
        if (location == null) {
            emitter.onError(RuntimeException(
                StringDecoder.decode(byteArrayOf(), 239)
            ))
        } else {
            emitter.onNext(location)
        }
    }

    fun getService(): DataRepository = remoteService

    fun getEmptyLocation(): Location = emptyLocation

    fun getLocation(): Flowable<Location> = getLocationWithTimeout(DEFAULT_TIMEOUT_MS)

    // Takes the first fix from either provider; on timeout or error falls back to the empty location.
    fun getLocationWithTimeout(timeoutMs: Long): Flowable<Location> {
        // Each provider contributes at most one item, and an error from either becomes the
        // sentinel instead of failing the merge.
        val firstSource = getLocationFromSecondary().take(1).onErrorReturn { getEmptyLocation() }
        val secondSource = getLocationFromPrimary().take(1).onErrorReturn { getEmptyLocation() }
        val merged = Flowable.merge(firstSource, secondSource)
        // Timeout is clamped to at least 1000 ms, so 500 becomes 1000 and 3000 stays 3000. It
        // covers the gap before each item. A timeout error maps to the sentinel, which the filter
        // drops. first then yields the first real fix, or the sentinel when nothing real arrives.
        // For example, if both sources fail, the merge completes with two sentinels and
        // first(emptyLocation) returns the sentinel. Taking the first real fix cancels the other
        // source, removing its listener.
        return merged
            .timeout(if (timeoutMs < DEFAULT_TIMEOUT_MS) DEFAULT_TIMEOUT_MS else timeoutMs, TimeUnit.MILLISECONDS)
            .doOnNext { location ->
                if (location != getEmptyLocation()) {
                    lastLocation = location
                }
            }
            .onErrorReturn { getEmptyLocation() }
            .filter { it != emptyLocation }.first(emptyLocation)
            .toFlowable()
    }

    /**
     * This wrapper and the next two run the upstream flow on the IO scheduler and keep only the
     * newest item under backpressure.
     */
    fun fetchByKey(k: String): Flowable<Resource<GeocodeAddress>> {
        return remoteService.getCityInfo(k)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun fetchByName(n: String): Flowable<Resource<GeocodeAddress>> {
        return remoteService.getCityByCode(n)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun fetchByPair(a: String, b: String): Flowable<Resource<RegeocodeAddress>> {
        return remoteService.getWeatherStream(a, b)
            .asObservable()
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * This wrapper and the two below apply no subscribeOn, so they run on the subscriber's thread.
     */
    fun fetchExtras(): Flowable<Resource<IpLocation2>> {
        return remoteService.getIpInfo()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun fetchAllResults(): Flowable<Resource<IpLocation>> {
        return remoteService.getGeoAddress()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun fetchRaw(): Flowable<Resource<Any>> {
        return remoteService.getAnyValue()
            .asObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Each subscription starts the shared AMap client on an IO thread and emits its callbacks.
     */
    fun getAmapLocationStream(): Flowable<AMapLocation> {
        return Observable
            .create(::startAmapLocation)
            .subscribeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Both provider streams share LocationManagerSource and differ only in the provider name
     * passed in.
     */
    fun getLocationFromPrimary(): Flowable<Location> {
        return Flowable.create(
            LocationManagerSource(
                decryptString(byteArrayOf(), 116)
            ),
            BackpressureStrategy.LATEST
        )
    }

    fun getLocationFromSecondary(): Flowable<Location> {
        return Flowable.create(
            LocationManagerSource(
                StringDecoder.decode(byteArrayOf(), 48)
            ),
            BackpressureStrategy.LATEST
        )
    }

    /**
     * Registers a listener for one named provider per subscription and unregisters it when the
     * Flowable is cancelled.
     */
    class LocationManagerSource(val provider: String) :
        FlowableOnSubscribe<Location> {

        @SuppressLint("MissingPermission")
        override fun subscribe(emitter: FlowableEmitter<Location>) {
            val manager = application
                .getSystemService(decryptString(byteArrayOf(), 185))
                    as? LocationManager

            // Without a LocationManager the stream fails immediately, unless the subscriber has
            // already cancelled.
            if (manager == null) {
                if (!emitter.isCancelled) {
                    emitter.onError(RuntimeException(
                        StringDecoder.decode(byteArrayOf(), 115)
                    ))
                }
                return
            }

            val providers: List<String> = manager.allProviders
            val listener = ForwardingLocationListener(emitter)
            try {
                // Zero minimum time and distance request every update. An exception here is only
                // printed, so the stream stays silent until the caller's timeout.
                manager.requestLocationUpdates(provider, 0L, 0f, listener)
            } catch (security: Exception) {
                security.printStackTrace()
            }
            // Runs on cancellation, for example after take(1), so the listener does not outlive
            // the subscription.
            emitter.setCancellable {
                AppLogger.traceMessage(
                    StringDecoder.decode(byteArrayOf(), 16) +
                    provider +
                    StringDecoder.decode(byteArrayOf(), 103)
                )
                manager.removeUpdates(listener)
            }
        }
    }

    /**
     * Adapts LocationListener callbacks to a Flowable emitter. The in-projection lets it accept an
     * emitter of any Location supertype.
     */
    class ForwardingLocationListener(
        val emitter: FlowableEmitter<in Location>
    ) : LocationListener {

        override fun onLocationChanged(location: Location) {
            AppLogger.traceMessage(
                decryptString(byteArrayOf(), 117) +
                location
            )
            // Fixes arriving after cancellation are dropped instead of emitted.
            if (!emitter.isCancelled) {
                emitter.onNext(location)
            }
        }

        /**
         * Status changes are only logged as "provider:status"; enable and disable events are
         * ignored.
         */
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            AppLogger.traceMessage("$provider:$status")
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }
}
