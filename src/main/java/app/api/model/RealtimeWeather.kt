/*
 * Gson model of a realtime weather reading. Numeric readings default to zero, and nested wind, air
 * quality, precipitation and life index objects default to fresh instances, so missing JSON keys
 * leave usable values instead of nulls. The raw skycon code is converted through the shared alias
 * resolver only when getSkyconValue is called.
 */
package app.api.model

import app.cache.model.AirQuality
import app.cache.model.KeyConstants
import app.cache.model.LifeIndex
import app.cache.model.SourceSettings
import app.cache.model.Wind
import com.google.gson.annotations.SerializedName

class RealtimeWeather {

    @SerializedName("pressure")
    var pressure: Float = 0F

    @SerializedName("visibility")
    var visibility: Float = 0F

    @SerializedName("apparent_temperature")
    var apparentTemperature: Float = 0F

    @SerializedName("temperature")
    var temperature: Float = 0F

    @SerializedName("cloudrate")
    var cloudrate: Float = 0F

    @SerializedName("dswrf")
    var dswrf: Float = 0F

    @SerializedName("humidity")
    var humidity: Float = 0F

    @SerializedName("status")
    var status: String = ""

    /**
     * The 0L initializer makes the inferred type Long, so Gson parses the JSON number as a long.
     */
    @SerializedName("serverTime")
    var serverTime = 0L

    @SerializedName("skycon")
    var skycon: String = ""

    @SerializedName("wind")
    var wind: Wind = Wind()

    @SerializedName("air_quality")
    var airQuality: AirQuality = AirQuality()

    @SerializedName("precipitation")
    var precipitation: SourceSettings = SourceSettings()

    @SerializedName("life_index")
    var lifeIndex: LifeIndex = LifeIndex()

    /** Sky condition resolved through the alias resolver. */
    fun getSkyconValue(): String = KeyConstants.aliasResolver.resolve(skycon)

}
