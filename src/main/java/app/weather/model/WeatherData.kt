/*
 * Holds one set of weather readings that Gson fills from short JSON keys, plus transient fields
 * that Gson skips by default and other code sets directly. Three getters compute values when read:
 * date stores today's date once, formattedDate stores a relative-day label once a calendar exists,
 * and precipitating recomputes on every read from formattedDate. equals, hashCode and toString are
 * written by hand and replace the data class versions. Because equals and hashCode read
 * formattedDate and precipitating through their getters, calling either can fill formattedDate's
 * stored value. The date pattern and the toString labels are decoded at runtime by helper calls.
 */
package app.weather.model

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Only constructor parameters feed the generated copy() and componentN functions, so a copy starts
 * every body property, such as date, formattedDate and aboutWeather, at its default.
 */
data class WeatherData(
    @SerializedName("tlv") var temperatureLevel: Int = 0,
    @SerializedName("thlv") var temperatureHighLevel: Int = 0,
    @SerializedName("tllv") var temperatureLowLevel: Int = 0,
    @SerializedName("t") var temperature: CharSequence = "",
    @SerializedName("tl") var temperatureLow: CharSequence = "",
    @SerializedName("th") var temperatureHigh: CharSequence = "",
    @SerializedName("wc") var windChill: CharSequence = "",
    @SerializedName("wn") var windDirection: CharSequence = "",
    @SerializedName("hu") var humidity: CharSequence = "",
    @SerializedName("pr") var pressure: CharSequence = "",
    @SerializedName("wd") var windDegree: CharSequence = "",
    @SerializedName("wi") var windSpeed: CharSequence = "",
    @SerializedName("wlv") var windLevel: Int = 0,
    @SerializedName("uv") var uvIndex: CharSequence = "",
    @SerializedName("aqilv") var aqiLevel: Int = 0,
    @SerializedName("aqi") var aqi: CharSequence = "",
    @SerializedName("vis") var visibility: CharSequence = "",
    @SerializedName("srt") var sunrise: CharSequence = "",
    @SerializedName("sst") var sunset: CharSequence = "",
    @Transient var summary: CharSequence = "",
    @Transient var updateTime: Date? = null,
    @Transient var calendar: Calendar? = null,
    @SerializedName("h") var hourlyLabel: CharSequence = "",
    @SerializedName("d") var dayLabel: CharSequence = "",
    @SerializedName("lifeLv") var lifeLevel: CharSequence = "",
    @SerializedName("coldLv") var coldLevel: CharSequence = "",
    @SerializedName("") var clothing: CharSequence = "",
    @SerializedName("dressingLv") var dressingLevel: CharSequence = ""
){
    // Falls back to today's date when unset.
    @SerializedName("date")
    var date: CharSequence = ""
        get() {
            if (field.isEmpty()) {
                // The pattern is decoded at runtime, and a new formatter is built only on a read
                // that finds the field empty. The result is stored, so later reads keep that first
                // day even after midnight, until something assigns an empty value again.
                val format = SimpleDateFormat(decryptString(byteArrayOf(), 240))
                field = format.format(Calendar.getInstance().time)
            }
            return field
        }

    // Derived lazily from the calendar.
    @Transient
    var formattedDate: String = ""
        get() {
            if (field.isEmpty()) {
                // With a null calendar nothing is stored and the empty field is returned, so a
                // read made after calendar is set computes the label then. Once the label is
                // stored, changing calendar does not refresh it.
                calendar?.apply {
                    field = WeatherFormatter.formatRelativeDay(this)
                }
            }
            return field
        }

    // These two properties sit in the class body, so Gson still fills them from wcn and wnn, but
    // copy() and componentN leave them out.
    @SerializedName("wcn")
    var windChillName: CharSequence = ""
    @SerializedName("wnn")
    var windDirectionName: CharSequence = ""

    @Transient
    var dayIndex: Int = 0

    // The sky codes of the day and night halves, their names, and the indexes and rain chance that WeatherParser sets
    @Transient
    var aboutWeather: CharSequence = ""
    @Transient
    var nightWeather: CharSequence = ""
    @Transient
    var nightWeatherText: CharSequence = ""
    @Transient
    var carWashing: CharSequence = ""
    @Transient
    var comfort: CharSequence = ""
    @Transient
    var precipitation: CharSequence = ""

    // hourSlot is printed by toString but does not take part in equals or hashCode.
    @Transient
    var hourSlot: Int = 0

    // Recomputed from the formatted date on each read.
    @Transient
    var precipitating: Boolean = false
        get() {
            val it = formattedDate
            // Reading formattedDate here may compute and store that label first. Any value
            // assigned to precipitating is replaced on the next read.
            field =  it == decryptString(byteArrayOf(), 113) ||
                    it == StringDecoder.decode(byteArrayOf(), 140) ||
                            it == decryptString(byteArrayOf(), 155)
            return field
        }

    // These fields are not compared: the three temperature level ints, date, windChillName,
    // windDirectionName, dayIndex, hourSlot and the parser-set transients declared above. Two
    // objects that differ only in those fields are equal.
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // A null obj gives a null javaClass here, so the method returns false.
        if (WeatherData::class.java != obj?.javaClass) {
            return false
        }
        val that = obj as WeatherData

        // For CharSequence values, != calls equals on the left value. String compares content,
        // while other implementations may not, so a String and a different CharSequence holding
        // the same text can compare unequal.
        if (temperature != that.temperature) {
            return false
        }
        if (temperatureLow != that.temperatureLow) {
            return false
        }
        if (temperatureHigh != that.temperatureHigh) {
            return false
        }
        if (windChill != that.windChill) {
            return false
        }
        if (windDirection != that.windDirection) {
            return false
        }
        if (humidity != that.humidity) {
            return false
        }
        if (pressure != that.pressure) {
            return false
        }
        if (windDegree != that.windDegree) {
            return false
        }
        if (windSpeed != that.windSpeed) {
            return false
        }
        if (windLevel != that.windLevel) {
            return false
        }
        if (uvIndex != that.uvIndex) {
            return false
        }
        if (aqiLevel != that.aqiLevel) {
            return false
        }
        if (aqi != that.aqi) {
            return false
        }
        if (visibility != that.visibility) {
            return false
        }
        if (sunrise != that.sunrise) {
            return false
        }
        if (sunset != that.sunset) {
            return false
        }
        if (summary != that.summary) {
            return false
        }
        if (updateTime != that.updateTime) {
            return false
        }
        // Calendar.equals compares the time value together with the calendar's settings, so the
        // same instant in a different time zone counts as different.
        if (calendar != that.calendar) {
            return false
        }
        if (hourlyLabel != that.hourlyLabel) {
            return false
        }
        if (dayLabel != that.dayLabel) {
            return false
        }
        if (lifeLevel != that.lifeLevel) {
            return false
        }
        if (coldLevel != that.coldLevel) {
            return false
        }
        // Both sides are read through their getters, so this comparison can compute and store
        // formattedDate on either object as a side effect.
        if (formattedDate != that.formattedDate) {
            return false
        }
        if (precipitating != that.precipitating) {
            return false
        }
        if (clothing != that.clothing) {
            return false
        }
        return if (dressingLevel != that.dressingLevel) {
            false
        } else true
    }

    // Combines the same fields as equals, in the same order, so equal objects get equal hashes.
    // Each step multiplies the running value by 31 and adds the next field's hash, and Int
    // overflow wraps silently.
    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + temperatureLow.hashCode()
        result = 31 * result + temperatureHigh.hashCode()
        result = 31 * result + windChill.hashCode()
        result = 31 * result + windDirection.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + windDegree.hashCode()
        result = 31 * result + windSpeed.hashCode()
        // Int fields are added directly. For example, a running result of 2 and a windLevel of 3
        // give 31 * 2 + 3 = 65.
        result = 31 * result + windLevel
        result = 31 * result + uvIndex.hashCode()
        result = 31 * result + aqiLevel
        result = 31 * result + aqi.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + sunrise.hashCode()
        result = 31 * result + sunset.hashCode()
        result = 31 * result + summary.hashCode()
        // A null Date or Calendar adds 0 instead of calling hashCode.
        result = 31 * result + if (updateTime != null) updateTime.hashCode() else 0
        result = 31 * result + if (calendar != null) calendar.hashCode() else 0
        result = 31 * result + hourlyLabel.hashCode()
        result = 31 * result + dayLabel.hashCode()
        result = 31 * result + lifeLevel.hashCode()
        result = 31 * result + coldLevel.hashCode()
        result = 31 * result + formattedDate.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + precipitating.hashCode()
        result = 31 * result + clothing.hashCode()
        result = 31 * result + dressingLevel.hashCode()
        return result
    }

    override fun toString(): String {
        // Each label is decoded at runtime and placed before its value. date, formattedDate and
        // precipitating are left out, so calling toString never runs their getters.
        return "${StringDecoder.decode(byteArrayOf(), 28)}$temperatureLevel${StringDecoder.decode(byteArrayOf(), 159)}$temperatureHighLevel${decryptString(byteArrayOf(), 21)}$temperatureLowLevel${StringDecoder.decode(byteArrayOf(), 97)}$temperature${StringDecoder.decode(byteArrayOf(), 208)}$temperatureLow${StringDecoder.decode(byteArrayOf(), 169)}$temperatureHigh${decryptString(byteArrayOf(), 153)}$windChill${StringDecoder.decode(byteArrayOf(), 82)}$windDirection${StringDecoder.decode(byteArrayOf(), 69)}$hourSlot${StringDecoder.decode(byteArrayOf(), 144)}$humidity${StringDecoder.decode(byteArrayOf(), 95)}$pressure${StringDecoder.decode(byteArrayOf(), 137)}$windDegree${decryptString(byteArrayOf(), 95)}$windSpeed${StringDecoder.decode(byteArrayOf(), 81)}$windLevel${StringDecoder.decode(byteArrayOf(), 102)}$uvIndex${decryptString(byteArrayOf(), 253)}$aqiLevel${decryptString(byteArrayOf(), 198)}$aqi${decryptString(byteArrayOf(), 33)}$visibility${decryptString(byteArrayOf(), 12)}$sunrise${decryptString(byteArrayOf(), 151)}$sunset${decryptString(byteArrayOf(), 124)}$summary${decryptString(byteArrayOf(), 95)}$updateTime${decryptString(byteArrayOf(), 92)}$calendar${StringDecoder.decode(byteArrayOf(), 38)}$hourlyLabel${StringDecoder.decode(byteArrayOf(), 245)}$dayLabel${decryptString(byteArrayOf(), 151)}$lifeLevel${decryptString(byteArrayOf(), 42)}$coldLevel${decryptString(byteArrayOf(), 207)}$clothing${StringDecoder.decode(byteArrayOf(), 62)}$dressingLevel)"
    }
}
