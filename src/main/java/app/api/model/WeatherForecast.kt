/*
 * Gson model of a forecast response in which each metric is a nullable list of MetricHolder
 * entries, read by position through the index getters. A null list yields 0F for numeric metrics,
 * "" for sky condition and null for wind. An index past the end of a present list throws instead
 * of defaulting. Sky codes pass through the shared alias resolver only when non-empty.
 */
package app.api.model

import app.cache.model.AirQualityDetail
import app.cache.model.DateTimeRecord
import app.cache.model.KeyConstants
import com.google.gson.annotations.SerializedName

class WeatherForecast {

    @SerializedName("status")
    var status: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("serverTime")
    var serverTime = 0L

    @SerializedName("air_quality")
    var airQuality: AirQualityDetail? = null

    /**
     * Holds raw codes; read them through getSkyconValue(index) to get resolved values.
     */
    @SerializedName("skycon")
    var skycon: List<MetricHolder<String>>? = null

    @SerializedName("precipitation")
    var precipitation: List<MetricHolder<Float>>? = null

    @SerializedName("temperature")
    var temperature: List<MetricHolder<Float>>? = null

    @SerializedName("pressure")
    var pressure: List<MetricHolder<Float>>? = null

    @SerializedName("humidity")
    var humidity: List<MetricHolder<Float>>? = null

    @SerializedName("wind")
    var wind: List<DateTimeRecord>? = null

    @SerializedName("visibility")
    var visibility: List<MetricHolder<Float>>? = null

    @SerializedName("dswrf")
    var dswrf: List<MetricHolder<Float>>? = null

    @SerializedName("cloudrate")
    var cloudrate: List<MetricHolder<Float>>? = null

    /**
     * All numeric getters follow this pattern. For example, with dswrf null any index gives 0F,
     * and with three entries, index 1 returns the second entry's value.
     */
    fun getDswrfValue(index: Int): Float {
        return dswrf?.get(index)?.value ?: 0F
    }

    fun getPrecipitationValue(index: Int): Float {
        return precipitation?.get(index)?.value ?: 0F
    }

    fun getPressureValue(index: Int): Float {
        return pressure?.get(index)?.value ?: 0F
    }

    fun getHumidityValue(index: Int): Float {
        return humidity?.get(index)?.value ?: 0F
    }

    fun getTemperatureValue(index: Int): Float {
        return temperature?.get(index)?.value ?: 0F
    }

    fun getCloudrateValue(index: Int): Float {
        return cloudrate?.get(index)?.value ?: 0F
    }

    fun getVisibilityValue(index: Int): Float {
        return visibility?.get(index)?.value ?: 0F
    }

    /** Sky condition at [index] resolved through the alias resolver, or "" when absent. */
    fun getSkyconValue(index: Int): String {
        val value = skycon?.get(index)?.value
        // Both null and empty codes return "" without calling the resolver.
        return if (value.isNullOrEmpty()) "" else KeyConstants.aliasResolver.resolve(value)
    }

    /**
     * Index bounds are not checked, so any index outside a present list throws
     * IndexOutOfBoundsException.
     */
    fun getWindAt(index: Int): DateTimeRecord? = wind?.get(index)

}
