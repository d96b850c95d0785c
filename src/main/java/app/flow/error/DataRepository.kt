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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okio.ByteString.Companion.encodeUtf8

class DataRepository : WeatherRepository {
    val dataSource: CityApi = ApiProvider.getInstance().otherService

    private fun <T> safeFlow(function: suspend () -> ApiResponse<T>): Flow<Resource<T>> {
        return flow(ResultDataMapper { function() })
            .catch(CatchErrorHandler())
            .flowOn(Dispatchers.IO)
    }

    private fun <T> safeFlowWithRaw(function: suspend () -> ApiResponse<GeocodeResponse2<T>>): Flow<Resource<T>> {
        return flow {
            val response = function()
            response.takeIf { it.hasData() && it.isSuccess() }?.getData()?.let { data ->
                takeIf {
                    data.infocode == decryptString(byteArrayOf(), 209) && data.geocodes.isNotEmpty()
                }?.let { _ ->
                    emit(Resource.Success(data.geocodes[0]))
                } ?: emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 45)))
            }
        }.catch(RawErrorFlowHandler()).flowOn(Dispatchers.IO)
    }

    override fun getWeatherStream(lng: String, lat: String): Flow<Resource<RegeocodeAddress>> {
        val lonLatStr = "$lng,$lat"
        return safeFlowWithRaw { dataSource.geocodeRegeo(lonLatStr) }
    }

    override suspend fun saveLocation(city: String) {
        dataSource.recordCityClick(city)
    }

    override fun getCityInfo(adcode: String): Flow<Resource<GeocodeAddress>> {
        return if (adcode.isEmpty()) {
            flow(StartStateEmitter())
        } else {
            flow {
                val response = dataSource.geocodeAdcode(adcode)
                response.takeIf { it.hasData() && it.isSuccess() }?.getData()?.let { data ->
                    takeIf {
                        data.infocode == decryptString(byteArrayOf(), 209) && data.geocodes.isNotEmpty()
                    }?.let { _ ->
                        emit(Resource.Success(data.geocodes[0]))
                    } ?: emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 45)))
                }
            }.catch(ErrorFlowHandler()).flowOn(Dispatchers.IO)
        }
    }

    override fun getIpInfo(): Flow<Resource<IpLocation2>> = safeFlow { dataSource.getIpInfo() }

    override fun getCityByCode(cityName: String): Flow<Resource<GeocodeAddress>> {
        return if (cityName.isEmpty()) {
            flow(ReadyStateEmitter())
        } else {
            flow {
                // The name is sent Base64url-encoded.
                val encodedName = cityName.encodeUtf8().base64Url()
                val response = dataSource.geocodeName(encodedName)
                response.takeIf { it.hasData() && it.isSuccess() }?.getData()?.let { data ->
                    takeIf {
                        data.infocode == StringDecoder.decode(byteArrayOf(), 90) && data.geocodes.isNotEmpty()
                    }?.let { _ ->
                        emit(Resource.Success(data.geocodes[0]))
                    } ?: emit(Resource.Error(StringDecoder.decode(byteArrayOf(), 70)))
                }
            }.catch(ErrorFlowHandler()).flowOn(Dispatchers.IO)
        }
    }

    override fun getAreaList(): Flow<Resource<List<Any>>> = safeFlow { dataSource.getHotCities() }

    override fun getGeoAddress(): Flow<Resource<IpLocation>> = safeFlow { dataSource.getIpAddrRaw() }

    override fun getHotCities(keyword: String): Flow<Resource<List<Any>>> = safeFlow { dataSource.searchArea(keyword) }

    fun getAnyValue(): Flow<Resource<Any>> = safeFlow { dataSource.getIpAddrV2() }

    override fun getCityByName(id: String): Flow<Resource<List<Any>>> = safeFlow { dataSource.getAreaListById(id) }

    override fun getAreaOptions(): Flow<Resource<List<Any>>> = safeFlow { dataSource.getAreaListSelect() }

    companion object {
        val instance: DataRepository by lazy { DataRepository() }

        private fun initialSource(): AppLogger.TaggedLogger =
            AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 67))
    }
}
