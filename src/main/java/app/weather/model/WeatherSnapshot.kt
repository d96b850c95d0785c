/*
 * Holds one weather reading as text and integer-level fields, most of them mapped to short JSON
 * keys by SerializedName, plus transient fields filled in at run time. Three getters derive or
 * lazily fill values on read: isRainy is recomputed from iconCode on every read, date falls back
 * to today's formatted date, and cachedTime is formatted once from calendar. equals and hashCode
 * read those getters, so comparing or hashing can fill cachedTime as a side effect. copy rebuilds
 * an instance from the constructor parameters only.
 */
package app.weather.model

import app.common.json.annotation.SerializedName
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 天气数据快照
 */
class WeatherSnapshot(
    @SerializedName("tlv")
    var tempLevel: Int = 0,                //当前气温等级

    @SerializedName("thlv")
    var highLevel: Int = 0,

    @SerializedName("tllv")
    var lowLevel: Int = 0,

    @SerializedName("t")
    var temperature: CharSequence = "",   // 当前气温

    @SerializedName("tl")
    var temperatureLow: CharSequence = "",   // 最低气温

    @SerializedName("th")
    var temperatureHigh: CharSequence = "",

    @SerializedName("wc")
    var windChill: CharSequence = "",

    @SerializedName("wn")
    var windName: CharSequence = "",

    @SerializedName("hu")
    var humidity: CharSequence = "",  // 湿度

    @SerializedName("pr")
    var precipitation: CharSequence = "",  // 降水

    @SerializedName("wd")
    var windDirection: CharSequence = "",      // 风向

    @SerializedName("wi")
    var windSpeed: CharSequence = "",

    @SerializedName("wlv")
    var windLevel: Int = 0,

    @SerializedName("uv")
    var uvIndex: CharSequence = "",    // UV 指数

    @SerializedName("aqilv")
    var aqiLevel: Int = 0,   // AQI 等级

    @SerializedName("aqi")
    var aqiIndex: CharSequence = "",    // AQI 数值

    @SerializedName("vis")   //  能见度
    var visibility: CharSequence = "",

    @SerializedName("srt")          // 日出时间
    var sunrise: CharSequence = "",

    @SerializedName("sst")          // 日落时间
    var sunset: CharSequence = "",

    @Transient
    var observedAt: CharSequence = "",

    @Transient
    var timestamp: Date? = null,

    @Transient
    var calendar: Calendar? = null,

    @SerializedName("h")
    var description: CharSequence = "",

    @SerializedName("d")
    var dayDesc: CharSequence = "",

    @SerializedName("lifeLv")          // 生活指数
    var lifeAdvice: CharSequence = "",

    @SerializedName("coldLv")
    var coldAdvice: CharSequence = "",

    @SerializedName("")
    var clothingAdvice: CharSequence = "",

    @SerializedName("dressingLv")
    var dressingAdvice: CharSequence = ""
) {
    // Set from outside this class; in the code here it is only read by toString and is not part of
    // equals, hashCode or copy.
    @Transient
    var status: Int = 0

    // 每次读取时按 iconCode 重新判定并记录结果
    @Transient
    var isRainy: Boolean = false
        get() {
            // Any value assigned through the setter is overwritten here on each read, so the
            // result always follows the current iconCode: true only when iconCode equals one of
            // the three decoded constants, false otherwise.
            field = when (iconCode) {
                StringCipher.decryptString(byteArrayOf(), 115),
                StringCipher.decryptString(byteArrayOf(), 94),
                StringCipher.decryptString(byteArrayOf(), 245) -> true
                else -> false
            }
            // Returning the stored field means a direct read right after this getter sees the same
            // value it just computed.
            return field
        }

    // Serialized under its own key, unlike the transient fields around it.
    @SerializedName("date")
    var date: CharSequence = ""
        get() {
            // 为空时以当天日期填充
            if (field.isEmpty()) {
                // The pattern comes from StringDecoder and the current time from
                // Calendar.getInstance(). Once filled, the value sticks, so every later read
                // returns the same date even after midnight. Setting the property back to empty
                // makes the next read fill it again.
                field = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 65)).format(Calendar.getInstance().time)
            }
            return field
        }

    // The only input to isRainy. Changing it changes what isRainy returns on the next read.
    @Transient
    var iconCode: String = ""

    // The name of the sky code and the two life indexes that WeatherParser sets
    @Transient
    var skyconText: CharSequence = ""
    @Transient
    var carWashing: CharSequence = ""
    @Transient
    var comfort: CharSequence = ""

    @Transient
    var cachedTime: String = ""
        get() {
            // The check runs on every read until a value is stored, so the formatting happens at
            // most once per non-empty result.
            if (field.isEmpty()) {
                val calendar = this.calendar
                // When calendar is null the field stays empty and the next read tries again. This
                // lets calendar be set after the first read.
                if (calendar != null) {
                    field = WeatherFormatter.formatWeekdayName(calendar)
                }
            }
            return field
        }              // 缓存预格式化的时间文字

    // Arguments are passed by position, so they must follow the constructor's parameter order
    // exactly; reordering or adding a parameter without updating this call shifts values into the
    // wrong fields. The object references (Date, Calendar, CharSequence) are passed as they are.
    // Body properties such as status, date, iconCode and cachedTime start again from their
    // defaults in the new instance.
    fun copy(): WeatherSnapshot {
        return WeatherSnapshot(
            tempLevel, highLevel, lowLevel, temperature, temperatureLow, temperatureHigh, windChill, windName,
            humidity, precipitation, windDirection, windSpeed, windLevel, uvIndex, aqiLevel, aqiIndex, visibility,
            sunrise, sunset, observedAt, timestamp, calendar, description, dayDesc, lifeAdvice, coldAdvice,
            clothingAdvice, dressingAdvice
        )
    }

    // Compares most text and level fields plus the derived cachedTime and isRainy. It does not
    // compare tempLevel, highLevel, lowLevel, status, date or iconCode. Any field added here must
    // also be added to hashCode so that equal objects keep equal hashes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so a subclass instance never equals a WeatherSnapshot.
        if (WeatherSnapshot::class.java != other?.javaClass) return false
        other as WeatherSnapshot
        if (temperature != other.temperature) return false
        if (temperatureLow != other.temperatureLow) return false
        if (temperatureHigh != other.temperatureHigh) return false
        if (windChill != other.windChill) return false
        if (windName != other.windName) return false
        if (humidity != other.humidity) return false
        if (precipitation != other.precipitation) return false
        if (windDirection != other.windDirection) return false
        if (windSpeed != other.windSpeed) return false
        if (windLevel != other.windLevel) return false
        if (uvIndex != other.uvIndex) return false
        if (aqiLevel != other.aqiLevel) return false
        if (aqiIndex != other.aqiIndex) return false
        if (visibility != other.visibility) return false
        if (sunrise != other.sunrise) return false
        if (sunset != other.sunset) return false
        if (observedAt != other.observedAt) return false
        if (timestamp != other.timestamp) return false
        if (calendar != other.calendar) return false
        if (description != other.description) return false
        if (dayDesc != other.dayDesc) return false
        if (lifeAdvice != other.lifeAdvice) return false
        if (coldAdvice != other.coldAdvice) return false
        // Reading cachedTime goes through its getter, which may format and store the value from
        // calendar before the comparison.
        if (cachedTime != other.cachedTime) return false
        // Also a getter call: isRainy is recomputed from each object's iconCode, so two snapshots
        // with different iconCode values can still be equal when both map to the same result.
        if (isRainy != other.isRainy) return false
        if (clothingAdvice != other.clothingAdvice) return false
        if (dressingAdvice != other.dressingAdvice) return false
        return true
    }

    // Uses the standard 31-multiplier fold over the same fields equals compares, in the same
    // order. Int fields such as windLevel are added directly; null timestamp or calendar
    // contributes 0. Int overflow simply wraps around.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + windChill.hashCode()
        result = 31 * result + windName.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + precipitation.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + windSpeed.hashCode()
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + aqiLevel
        result = 31 * result + aqiIndex.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + observedAt.hashCode()
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + dayDesc.hashCode()
        result = 31 * result + lifeAdvice.hashCode()
        result = 31 * result + coldAdvice.hashCode()
        // Like equals, this calls the cachedTime getter, so the hash can differ before and after
        // calendar is set.
        result = 31 * result + cachedTime.hashCode()
        result = 31 * result + isRainy.hashCode()
        result = 31 * result + clothingAdvice.hashCode()
        result = 31 * result + dressingAdvice.hashCode()
        return result
    }

    // Joins a decoded label before each value and ends with a closing parenthesis. status appears
    // here although equals ignores it, while date and iconCode are left out. A null timestamp or
    // calendar prints as the text null.
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 190) + tempLevel +
                StringCipher.decryptString(byteArrayOf(), 140) + highLevel +
                StringCipher.decryptString(byteArrayOf(), 82) + lowLevel +
                StringCipher.decryptString(byteArrayOf(), 87) + temperature +
                StringDecoder.decode(byteArrayOf(), 111) + temperatureLow +
                StringCipher.decryptString(byteArrayOf(), 193) + temperatureHigh +
                StringDecoder.decode(byteArrayOf(), 117) + windChill +
                StringCipher.decryptString(byteArrayOf(), 149) + windName +
                StringCipher.decryptString(byteArrayOf(), 10) + status +
                StringCipher.decryptString(byteArrayOf(), 182) + humidity +
                StringCipher.decryptString(byteArrayOf(), 111) + precipitation +
                StringDecoder.decode(byteArrayOf(), 85) + windDirection +
                StringDecoder.decode(byteArrayOf(), 95) + windSpeed +
                StringDecoder.decode(byteArrayOf(), 90) + windLevel +
                StringCipher.decryptString(byteArrayOf(), 128) + uvIndex +
                StringCipher.decryptString(byteArrayOf(), 13) + aqiLevel +
                StringDecoder.decode(byteArrayOf(), 135) + aqiIndex +
                StringCipher.decryptString(byteArrayOf(), 6) + visibility +
                StringCipher.decryptString(byteArrayOf(), 228) + sunrise +
                StringCipher.decryptString(byteArrayOf(), 23) + sunset +
                StringCipher.decryptString(byteArrayOf(), 199) + observedAt +
                StringCipher.decryptString(byteArrayOf(), 54) + timestamp +
                StringDecoder.decode(byteArrayOf(), 116) + calendar +
                StringDecoder.decode(byteArrayOf(), 230) + description +
                StringCipher.decryptString(byteArrayOf(), 53) + dayDesc +
                StringDecoder.decode(byteArrayOf(), 157) + lifeAdvice +
                StringCipher.decryptString(byteArrayOf(), 239) + coldAdvice +
                StringCipher.decryptString(byteArrayOf(), 95) + clothingAdvice +
                StringDecoder.decode(byteArrayOf(), 14) + dressingAdvice + ")"
    }
}
