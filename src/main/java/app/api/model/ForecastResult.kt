/*
 * Holds one parsed forecast response and exposes typed, index-based reads over its per-slot lists.
 * Gson fills the fields from the JSON, and callers then read a single slot through the accessor
 * methods rather than touching the lists directly. Plain accessors hand back the stored element as
 * is. The three sky-condition readers differ: they turn a missing or empty entry into an empty
 * string and pass any other value through KeyConstants.aliasResolver before returning it.
 */
package app.api.model

import app.cache.model.AirQualityReport
import app.cache.model.ColoredHintPage
import app.cache.model.DateRecordFive
import app.cache.model.DateRecordFour
import app.cache.model.DateRecordOne
import app.cache.model.DateRecordSix
import app.cache.model.DateRecordThree
import app.cache.model.DateRecordTwo
import app.cache.model.DewPointMetric
import app.cache.model.HumidityMetric
import app.cache.model.KeyConstants
import app.cache.model.PollutantMetric
import app.cache.model.PressureMetric
import app.cache.model.RainfallMetric
import app.cache.model.TemperatureMetric
import app.cache.model.UvMetric
import app.cache.model.VisibilityMetric
import app.cache.model.WeatherIndexReport
import app.cache.model.WindMetric
import com.google.gson.annotations.SerializedName

/**
 * 预报结果数据模型（Forecast Result）
 *
 * 字段由 Gson 按 @SerializedName 的键名反序列化；按下标取值的方法在列表为空引用时返回 null。
 */
class ForecastResult {

    /**
     * Every list field stays null until Gson sets it. airQuality and lifeIndex are nested reports,
     * and their inner lists are reached only through the accessors below.
     */
    @SerializedName("wind") var wind: List<WindMetric>? = null
    @SerializedName("skycon") var skycon: List<ValueHolder<String>>? = null
    @SerializedName("air_quality") var airQuality: AirQualityReport? = null
    @SerializedName("visibility") var visibility: List<TemperatureMetric>? = null
    @SerializedName("humidity") var humidity: List<DewPointMetric>? = null
    @SerializedName("dswrf") var dswrf: List<PressureMetric>? = null
    @SerializedName("pressure") var pressure: List<ColoredHintPage>? = null
    @SerializedName("skycon_20h_32h") var skycon20h32h: List<ValueHolder<String>>? = null
    @SerializedName("astro") var astro: List<DateRecordSix>? = null
    @SerializedName("temperature") var temperature: List<HumidityMetric>? = null
    @SerializedName("skycon_08h_20h") var skycon08h20h: List<ValueHolder<String>>? = null
    @SerializedName("cloudrate") var cloudrate: List<UvMetric>? = null
    @SerializedName("life_index") var lifeIndex: WeatherIndexReport? = null
    @SerializedName("precipitation") var precipitation: List<VisibilityMetric>? = null
    /**
     * Gson runs this initializer through the no-arg constructor, so the value stays "" when the
     * JSON has no "status" key.
     */
    @SerializedName("status") var status: String = ""

    /**
     * A null comes back only when a link in the chain is null. An index outside the list still
     * throws IndexOutOfBoundsException from List.get; with 5 entries, index 5 throws rather than
     * returning null.
     */
    fun carWashingAt(index: Int): DateRecordOne? = lifeIndex?.carWashing?.get(index)
    fun cloudrateAt(index: Int): UvMetric? = cloudrate?.get(index)
    fun astroAt(index: Int): DateRecordSix? = astro?.get(index)
    fun comfortAt(index: Int): DateRecordTwo? = lifeIndex?.comfort?.get(index)
    fun coldRiskAt(index: Int): DateRecordFive? = lifeIndex?.coldRisk?.get(index)
    fun dressingAt(index: Int): DateRecordThree? = lifeIndex?.dressing?.get(index)
    fun ultravioletAt(index: Int): DateRecordFour? = lifeIndex?.ultraviolet?.get(index)
    fun dswrfAt(index: Int): PressureMetric? = dswrf?.get(index)
    fun humidityAt(index: Int): DewPointMetric? = humidity?.get(index)
    fun pressureAt(index: Int): ColoredHintPage? = pressure?.get(index)
    fun precipitationAt(index: Int): VisibilityMetric? = precipitation?.get(index)
    fun temperatureAt(index: Int): HumidityMetric? = temperature?.get(index)
    fun visibilityAt(index: Int): TemperatureMetric? = visibility?.get(index)
    fun windAt(index: Int): WindMetric? = wind?.get(index)
    /**
     * Both aqi and pm25 go through airQuality, so a missing air_quality object makes both return
     * null.
     */
    fun aqiAt(index: Int): PollutantMetric? = airQuality?.aqi?.get(index)
    fun pm25At(index: Int): RainfallMetric? = airQuality?.pm25?.get(index)

    /**
     * Yields "" for a null list, a null value or an empty value. A non-empty value such as "X"
     * gives resolve("X"), so the resolver never receives an empty string.
     */
    fun skyconAt(index: Int): String {
        val value = skycon?.get(index)?.value ?: return ""
        if (value.isEmpty()) return ""
        return KeyConstants.aliasResolver.resolve(value)
    }

    /**
     * Uses the same steps and empty-string rules as skyconAt, applied to the 20h–32h list.
     */
    fun skycon20h32hAt(index: Int): String {
        val value = skycon20h32h?.get(index)?.value ?: return ""
        if (value.isEmpty()) return ""
        return KeyConstants.aliasResolver.resolve(value)
    }

    /**
     * Uses the same steps as the other two skycon readers, so changes to one should be made to all
     * three.
     */
    fun skycon08h20hAt(index: Int): String {
        val value = skycon08h20h?.get(index)?.value ?: return ""
        if (value.isEmpty()) return ""
        return KeyConstants.aliasResolver.resolve(value)
    }
}
