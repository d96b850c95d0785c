/*
 * Wraps the remote geocoding, IP-location and area-list calls of CityApi into flows of Resource
 * values that run on the IO dispatcher. Most methods go through safeFlow, which hands the call's
 * response to mapResultData and sends exceptions to handleError. The three geocoding lookups
 * unpack the response themselves and check its infocode and result before emitting Success or
 * Error. One shared lazily built instance serves as the repository.
 */
package app.flow.error

import app.api.service.ApiProvider
import app.codec2.decryptString
import app.geo.address.ApiResponse
import app.geo.address.GeocodeAddress
import app.geo.address.GeocodeResponse2
import app.geo.address.IpLocation
import app.geo.address.IpLocation2
import app.geo.address.RegeocodeAddress
import app.lifecycle.rx.Resource
import app.logging2.AppLogger
import app.weather.data.api.CityApi
import app.weather.data.source.WeatherRepository
import com.tk.pws.StringDecoder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okio.ByteString.Companion.encodeUtf8

class DataRepository : WeatherRepository {
    /**
     * Taken from ApiProvider once per instance; every request below goes through it.
     */
    val dataSource: CityApi = ApiProvider.instance.otherService

    /**
     * catch sits upstream of flowOn, so the request, the mapping and the error handling all run on
     * IO while collection stays on the caller's dispatcher.
     */
    private fun <T> safeFlow(function: suspend () -> ApiResponse<T>): Flow<Resource<T>> {
        return flow { mapResultData { function() } }
            .catch { handleError(it) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Unwraps the GeocodeResponse2 body down to its regeocode field, and sends exceptions to
     * handleRawError instead of handleError.
     */
    private fun <T> safeFlowWithRaw(function: suspend () -> ApiResponse<GeocodeResponse2<T>>): Flow<Resource<T>> {
        return flow<Resource<T>> {
            val response = function()
            // When the response has no data or is not a success, the chain yields null and the
            // flow completes without emitting anything.
            response.takeIf { it.hasData() && it.isSuccess() }?.getData()?.let { data ->
                takeIf {
                    // Success needs both a matching decoded infocode and a non-null regeocode; if
                    // either check fails, a decoded error message is emitted.
                    data.infocode == decryptString(byteArrayOf(), 209) && data.regeocode != null
                }?.let { _ ->
                    emit(Resource.Success(data.regeocode!!))
                } ?: emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 45)))
            }
        }.catch { handleRawError(it) }.flowOn(Dispatchers.IO)
    }

    override fun getWeatherStream(lng: String, lat: String): Flow<Resource<RegeocodeAddress>> {
        // Longitude comes first: lng "116.4" and lat "39.9" give "116.4,39.9".
        val lonLatStr = "$lng,$lat"
        return safeFlowWithRaw { awaitCall { dataSource.geocodeRegeo(lonLatStr, it) } }
    }

    /**
     * The continuation is passed straight through, so the result, or a suspension marker, is
     * whatever recordCityClick returns.
     */
    override fun saveLocation(city: String, continuation: Continuation<in Unit>): Any? =
        dataSource.recordCityClick(city, continuation)

    override fun getCityInfo(adcode: String): Flow<Resource<GeocodeAddress>> {
        // An empty adcode sends no request; the flow only runs emitStartState.
        return if (adcode.isEmpty()) {
            flow { emitStartState() }
        } else {
            flow<Resource<GeocodeAddress>> {
                val response = awaitCall { dataSource.geocodeAdcode(adcode, it) }
                response.takeIf { it.hasData() && it.isSuccess() }?.getData()?.let { data ->
                    takeIf {
                        // Only the first geocode is emitted, and an empty list counts as a
                        // failure.
                        data.infocode == decryptString(byteArrayOf(), 209) && data.geocodes.isNotEmpty()
                    }?.let { _ ->
                        emit(Resource.Success(data.geocodes[0]))
                    } ?: emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 45)))
                }
            }.catch { handleError(it) }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * This method and the list and IP methods below share safeFlow's mapping and error handling.
     */
    override fun getIpInfo(): Flow<Resource<IpLocation2>> = safeFlow { awaitCall { dataSource.getIpInfo(it) } }

    override fun getCityByCode(cityName: String): Flow<Resource<GeocodeAddress>> {
        return if (cityName.isEmpty()) {
            // An empty name sends no request and emits through emitReadyState instead.
            flow { emitReadyState() }
        } else {
            flow<Resource<GeocodeAddress>> {
                // The name is sent Base64url-encoded.
                val encodedName = cityName.encodeUtf8().base64Url()
                val response = awaitCall { dataSource.geocodeName(encodedName, it) }
                response.takeIf { it.hasData() && it.isSuccess() }?.getData()?.let { data ->
                    takeIf {
                        // The infocode is compared against a different decoded value than in the
                        // other lookups, and a failure emits a different message.
                        data.infocode == StringDecoder.decode(byteArrayOf(), 90) && data.geocodes.isNotEmpty()
                    }?.let { _ ->
                        emit(Resource.Success(data.geocodes[0]))
                    } ?: emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 70)))
                }
            }.catch { handleError(it) }.flowOn(Dispatchers.IO)
        }
    }

    override fun getAreaList(): Flow<Resource<List<Any>>> = safeFlow { awaitCall { dataSource.getHotCities(it) } }

    override fun getGeoAddress(): Flow<Resource<IpLocation>> = safeFlow { awaitCall { dataSource.getIpAddrRaw(it) } }

    override fun getHotCities(keyword: String): Flow<Resource<List<Any>>> = safeFlow { awaitCall { dataSource.searchArea(keyword, it) } }

    /**
     * Not part of WeatherRepository, and the result is typed only as Any.
     */
    fun getAnyValue(): Flow<Resource<Any>> = safeFlow { awaitCall { dataSource.getIpAddrV2(it) } }

    override fun getCityByName(id: String): Flow<Resource<List<Any>>> = safeFlow { awaitCall { dataSource.getAreaListById(id, it) } }

    override fun getAreaOptions(): Flow<Resource<List<Any>>> = safeFlow { awaitCall { dataSource.getAreaListSelect(it) } }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
         * share one instance.
         */
        val instance: DataRepository by lazy { DataRepository() }

        /**
         * Returns a logger whose tag is a decoded string.
         */
        private fun initialSource(): AppLogger.TaggedLogger =
            AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 67))
    }
}
