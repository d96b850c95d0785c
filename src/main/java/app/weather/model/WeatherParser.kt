/*
 * Turns decoded forecast and realtime weather records into display models: per-day WeatherData, a
 * WeatherReport of day, daytime and night snapshot lists, a current-conditions WeatherSnapshot,
 * and a ChartViewModel of hourly entries. Each public parse method takes its entry count from the
 * skycon list, then calls a private builder once per index. Each builder reads the same index from
 * several parallel lists (temperature, wind, air quality, astro, life index, precipitation). Wind,
 * AQI and UV values go through WeatherFormatter, and sky codes are mapped to text through
 * KeyConstants. All builders share three formatter fields, and every use of the two
 * SimpleDateFormat fields is synchronized on that formatter.
 */
package app.weather.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.api.model.ForecastResult
import app.api.model.RealtimeWeather
import app.api.model.WeatherForecast
import app.cache.model.CarWashItem
import app.cache.model.ColdRiskItem
import app.cache.model.ComfortItem
import app.cache.model.DressingItem
import app.cache.model.KeyConstants
import app.cache.model.UltravioletItem
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Holds no state besides the three formatters, so one instance can serve repeated parse calls;
 * date parsing and formatting lock on each formatter.
 */
class WeatherParser {
    /**
     * Used only by buildCurrentWeather to render visibility after it is converted by dividing by
     * 1000.
     */
    private val decimalFormat: DecimalFormat

    /**
     * Parses every date string in the forecast records; a string that does not match its pattern
     * makes the calling builder throw ParseException.
     */
    private val isoDateFormat: SimpleDateFormat

    /**
     * Turns a parsed Date back into the display text stored in the date field of daily entries.
     */
    private val displayDateFormat: SimpleDateFormat

    /**
     * The formatters are built once per parser, because SimpleDateFormat and DecimalFormat are
     * costly to create and keep mutable state.
     */
    init {
        decimalFormat = DecimalFormat(decryptString(byteArrayOf(), 231))
        isoDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 31))
        displayDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 217))
    }

    /**
     * Every list is read at the same index, so each must have at least as many entries as skycon,
     * or get throws IndexOutOfBoundsException; each `!!` throws NullPointerException on a missing
     * list or value.
     */
    @Throws(ParseException::class)
    private fun buildDailyForecast(forecast: ForecastResult, index: Int): WeatherData {
        val weatherData = WeatherData()
        val temperatures = forecast.temperature!!
        val temperature = temperatures[index]
        val low = temperature.min!!
        // roundToInt rounds half toward positive infinity: 12.5 becomes 13 and -2.5 becomes -2. A
        // NaN value throws IllegalArgumentException.
        weatherData.temperatureLowLevel = low.roundToInt()
        val high = temperature.max!!
        weatherData.temperatureHighLevel = high.roundToInt()
        weatherData.temperatureLow = intToString(weatherData.temperatureLowLevel)
        weatherData.temperatureHigh = intToString(weatherData.temperatureHighLevel)
        val winds = forecast.wind!!
        val wind = winds[index]
        // The wind average supplies both the speed, used for the Beaufort name and level, and the
        // direction.
        val speed = wind.avg!!.speed
        val instance = WeatherFormatter
        weatherData.windSpeed = instance.beaufortName(speed)
        weatherData.windLevel = instance.beaufortScale(speed)
        weatherData.windDirection = instance.directionOf(wind.avg!!.direction)
        val airQualityReport = forecast.airQuality
        // When air quality or its aqi list is absent, aqiLevel and aqi keep their WeatherData
        // defaults instead of failing.
        if (airQualityReport != null) {
            val aqiList = airQualityReport.aqi
            if (aqiList != null) {
                val aqi = aqiList[index].avg!!
                weatherData.aqiLevel = aqi.chn.roundToInt()
                weatherData.aqi = instance.aqiText(weatherData.aqiLevel)
            }
        }
        val dates = forecast.skycon!!
        val dateRecord = dates[index]
        // SimpleDateFormat is not built for concurrent use, so each parse or format call holds the
        // formatter's lock.
        weatherData.updateTime = synchronized(isoDateFormat) {
            isoDateFormat.parse(dateRecord.date)
        }
        weatherData.date = synchronized(displayDateFormat) {
            displayDateFormat.format(weatherData.updateTime)
        }
        // The calendar copies the parsed instant so hour and day fields can be read later without
        // reparsing.
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.updateTime!!.time
        }
        weatherData.aboutWeather = dateRecord.value!!
        weatherData.summary = KeyConstants.lookup(dateRecord.value!!)
        val sunTimes = forecast.astro!!
        val sunPair = sunTimes[index]
        if (sunPair != null) {
            weatherData.sunrise = sunPair.sunrise.time
            weatherData.sunset = sunPair.sunset.time
        }
        val indexReport = forecast.lifeIndex
        // Each life-index entry falls back to an empty string when the report, its list or the
        // item value is null.
        val ultravioletItem: UltravioletItem? = indexReport?.ultraviolet?.get(index)
        weatherData.uvIndex = ultravioletItem?.value ?: ""
        val carWashItem: CarWashItem? = forecast.lifeIndex?.carWashing?.get(index)
        weatherData.carWashing = carWashItem?.value ?: ""
        val comfortItem: ComfortItem? = forecast.lifeIndex?.comfort?.get(index)
        weatherData.comfort = comfortItem?.value ?: ""
        val dressingItem: DressingItem? = forecast.lifeIndex?.dressing?.get(index)
        weatherData.dressingLevel = dressingItem?.value ?: ""
        val coldRiskItem: ColdRiskItem? = forecast.lifeIndex?.coldRisk?.get(index)
        weatherData.coldLevel = coldRiskItem?.value ?: ""
        val precipitationChance = forecast.precipitation?.get(index)
        if (precipitationChance != null) {
            val d = precipitationChance.avg
            if (d != null) {
                // avg is a fraction: 0.356 times 100 is 35.6, which rounds to 36 and is stored as
                // "36%". With no value, precipitation keeps its default.
                weatherData.precipitation = (d * 100).roundToInt().toString() + "%"
            }
        }
        // These two lists are required here, and the values set below replace earlier ones. At
        // return, updateTime and calendar hold the night record's time, aboutWeather and summary
        // hold the daytime record, and date still holds the text formatted from skycon.
        val hourlyDates = forecast.skycon08h20h!!
        val sunsetDates = forecast.skycon20h32h!!
        val dayRecord = hourlyDates[index]
        weatherData.updateTime = synchronized(isoDateFormat) {
            isoDateFormat.parse(dayRecord.date)
        }
        weatherData.aboutWeather = dayRecord.value!!
        weatherData.summary = KeyConstants.lookup(dayRecord.value!!)
        val nightRecord = sunsetDates[index]
        weatherData.updateTime = synchronized(isoDateFormat) {
            isoDateFormat.parse(nightRecord.date)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.updateTime!!.time
        }
        weatherData.nightWeather = nightRecord.value!!
        weatherData.nightWeatherText = KeyConstants.lookup(nightRecord.value!!)
        return weatherData
    }

    /**
     * Builds the same per-day values as buildDailyForecast, but into a WeatherSnapshot. It leaves
     * out the daytime and night records and adds the dayDesc label.
     */
    @Throws(ParseException::class)
    private fun buildDayDetail(forecast: ForecastResult, index: Int): WeatherSnapshot {
        val snapshot = WeatherSnapshot()
        val temperatures = forecast.temperature!!
        val temperature = temperatures[index]
        val low = temperature.min!!
        snapshot.lowLevel = low.roundToInt()
        val high = temperature.max!!
        snapshot.highLevel = high.roundToInt()
        snapshot.temperatureLow = intToString(snapshot.lowLevel)
        snapshot.temperatureHigh = intToString(snapshot.highLevel)
        val winds = forecast.wind!!
        val wind = winds[index]
        val speed = wind.avg!!.speed
        val instance = WeatherFormatter
        snapshot.windSpeed = instance.beaufortName(speed)
        snapshot.windLevel = instance.beaufortScale(speed)
        snapshot.windDirection = instance.directionOf(wind.avg!!.direction)
        val airQualityReport = forecast.airQuality
        if (airQualityReport != null) {
            val aqiList = airQualityReport.aqi
            if (aqiList != null) {
                val aqi = aqiList[index].avg!!
                snapshot.aqiLevel = aqi.chn.roundToInt()
                snapshot.aqiIndex = instance.aqiText(snapshot.aqiLevel)
            }
        }
        val dates = forecast.skycon!!
        val dateRecord = dates[index]
        snapshot.timestamp = synchronized(isoDateFormat) {
            isoDateFormat.parse(dateRecord.date)
        }
        snapshot.date = synchronized(displayDateFormat) {
            displayDateFormat.format(snapshot.timestamp)
        }
        snapshot.calendar = Calendar.getInstance().apply {
            timeInMillis = snapshot.timestamp!!.time
        }
        snapshot.iconCode = dateRecord.value!!
        snapshot.skyconText = KeyConstants.lookup(dateRecord.value!!)
        val sunTimes = forecast.astro!!
        val sunPair = sunTimes[index]
        // The astro entry is null-checked, but the astro list itself is still required through
        // `!!`.
        if (sunPair != null) {
            snapshot.sunrise = sunPair.sunrise.time
            snapshot.sunset = sunPair.sunset.time
        }
        val indexReport = forecast.lifeIndex
        val ultravioletItem: UltravioletItem? = indexReport?.ultraviolet?.get(index)
        snapshot.uvIndex = ultravioletItem?.value ?: ""
        val carWashItem: CarWashItem? = forecast.lifeIndex?.carWashing?.get(index)
        snapshot.carWashing = carWashItem?.value ?: ""
        val comfortItem: ComfortItem? = forecast.lifeIndex?.comfort?.get(index)
        snapshot.comfort = comfortItem?.value ?: ""
        val dressingItem: DressingItem? = forecast.lifeIndex?.dressing?.get(index)
        snapshot.dressingAdvice = dressingItem?.value ?: ""
        val coldRiskItem: ColdRiskItem? = forecast.lifeIndex?.coldRisk?.get(index)
        snapshot.coldAdvice = coldRiskItem?.value ?: ""
        // The first three days get fixed labels, later days keep their own
        snapshot.dayDesc = when (index) {
            // Labels are chosen only by list position, so index 0 is taken to be the first
            // forecast day.
            0 -> decryptString(byteArrayOf(), 222)
            1 -> StringDecoder.decode(byteArrayOf(), 139)
            2 -> decryptString(byteArrayOf(), 168)
            else -> snapshot.dayDesc
        }
        val precipitationChance = forecast.precipitation?.get(index)
        if (precipitationChance != null) {
            val d = precipitationChance.avg
            if (d != null) {
                // Same conversion as in buildDailyForecast: 0.05 becomes "5%".
                snapshot.precipitation = (d * 100).roundToInt().toString() + "%"
            }
        }
        return snapshot
    }

    /**
     * Reads only the daytime and night sky records. date keeps the raw record string, not the
     * display format, and at return date, updateTime and calendar reflect the night record.
     */
    @Throws(ParseException::class)
    private fun buildSunTimes(forecast: ForecastResult, index: Int): WeatherData {
        val hourlyDates = forecast.skycon08h20h!!
        val sunsetDates = forecast.skycon20h32h!!
        val weatherData = WeatherData()
        val dayRecord = hourlyDates[index]
        weatherData.date = dayRecord.date
        weatherData.updateTime = synchronized(isoDateFormat) {
            isoDateFormat.parse(dayRecord.date)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.updateTime!!.time
        }
        weatherData.aboutWeather = dayRecord.value!!
        weatherData.summary = KeyConstants.lookup(dayRecord.value!!)
        val nightRecord = sunsetDates[index]
        weatherData.date = nightRecord.date
        weatherData.updateTime = synchronized(isoDateFormat) {
            isoDateFormat.parse(nightRecord.date)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.updateTime!!.time
        }
        weatherData.nightWeather = nightRecord.value!!
        weatherData.nightWeatherText = KeyConstants.lookup(nightRecord.value!!)
        return weatherData
    }

    /**
     * day set to true reads the daytime list, skycon08h20h; false reads the night list,
     * skycon20h32h. The result holds only the date, time and sky fields.
     */
    @Throws(ParseException::class)
    private fun buildDayNightEntry(forecast: ForecastResult, day: Boolean, index: Int): WeatherSnapshot {
        val records = if (day) forecast.skycon08h20h!! else forecast.skycon20h32h!!
        val snapshot = WeatherSnapshot()
        val record = records[index]
        snapshot.date = record.date
        snapshot.timestamp = synchronized(isoDateFormat) {
            isoDateFormat.parse(record.date)
        }
        snapshot.calendar = Calendar.getInstance().apply {
            timeInMillis = snapshot.timestamp!!.time
        }
        snapshot.iconCode = record.value!!
        snapshot.skyconText = KeyConstants.lookup(record.value!!)
        return snapshot
    }

    /**
     * A null skycon list yields an empty list rather than an error. Any other list shorter than
     * skycon makes the call throw.
     */
    @Throws(ParseException::class)
    fun parseDailyForecasts(forecast: ForecastResult): List<WeatherData> {
        val list = ArrayList<WeatherData>()
        val dates = forecast.skycon
        val size = if (dates == null) 0 else dates.size
        for (i in 0 until size) {
            list.add(buildDailyForecast(forecast, i))
        }
        return list
    }

    /**
     * The three lists are filled together, so position i in each refers to the same day. A null
     * skycon leaves all three empty.
     */
    @Throws(ParseException::class)
    fun parseForecast(forecast: ForecastResult): WeatherReport {
        val weatherReport = WeatherReport()
        val dates = forecast.skycon
        val size = if (dates == null) 0 else dates.size
        val list = ArrayList<WeatherSnapshot>(size)
        val list2 = ArrayList<WeatherSnapshot>(size)
        val list3 = ArrayList<WeatherSnapshot>(size)
        weatherReport.dailyForecasts = list
        weatherReport.dayForecasts = list2
        weatherReport.nightForecasts = list3
        for (i in 0 until size) {
            list.add(buildDayDetail(forecast, i))
            list2.add(buildDayNightEntry(forecast, true, i))
            list3.add(buildDayNightEntry(forecast, false, i))
        }
        // Keeps the whole source forecast so callers can reach fields that no snapshot copies.
        weatherReport.dailyForecastFull = forecast
        return weatherReport
    }

    /**
     * Used for every temperature text, so temperatureRange can parse those strings back to
     * integers.
     */
    fun intToString(value: Int): String {
        return value.toString()
    }

    /**
     * Unlike the forecast builders, it reads realtime fields without null checks on wind, air
     * quality or the life index objects. Only the AQI value and the life-index item values have
     * fallbacks.
     */
    fun buildCurrentWeather(realtime: RealtimeWeather): WeatherSnapshot {
        val snapshot = WeatherSnapshot()
        snapshot.tempLevel = realtime.temperature.roundToInt()
        snapshot.temperature = intToString(snapshot.tempLevel)
        snapshot.iconCode = realtime.skycon
        snapshot.skyconText = realtime.getSkyconValue()
        // humidity is a fraction: 0.63 gives 63 and is stored as "63%".
        snapshot.humidity = (realtime.humidity * 100).roundToInt().toString() + "%"
        // Visibility is divided by 1000 before formatting, so 12500 becomes 12.5, followed by a
        // fixed suffix.
        snapshot.visibility = decimalFormat.format(realtime.visibility / 1000.0f) +
            decryptString(byteArrayOf(), 195)
        val instance = WeatherFormatter
        snapshot.windDirection = instance.directionOf(realtime.wind.direction)
        snapshot.windLevel = instance.beaufortScale(realtime.wind.speed)
        snapshot.windSpeed = instance.beaufortName(realtime.wind.speed)
        snapshot.observedAt = realtime.serverTime.toString()
        val aqi = realtime.airQuality.aqi
        // A missing AQI gives level 0, and aqiText(0) still produces a label.
        val value = if (aqi == null) null else aqi.chn
        snapshot.aqiLevel = if (value == null) 0 else value.roundToInt()
        snapshot.aqiIndex = instance.aqiText(snapshot.aqiLevel)
        snapshot.uvIndex = instance.uvName(realtime.lifeIndex.ultraviolet.index)
        // Each life-index value that is null becomes an empty string.
        val value2 = realtime.lifeIndex.carWashing.value
        snapshot.carWashing = value2 ?: ""
        val value3 = realtime.lifeIndex.comfort.value
        snapshot.comfort = value3 ?: ""
        val value4 = realtime.lifeIndex.dressing.value
        snapshot.dressingAdvice = value4 ?: ""
        val value5 = realtime.lifeIndex.coldRisk.value
        snapshot.coldAdvice = value5 ?: ""
        return snapshot
    }

    /**
     * Entries are built in skycon order. A null skycon gives an empty dailyWeather list, and the
     * raw forecast is kept in weatherDisplay.
     */
    @Throws(ParseException::class)
    fun parseHourlyForecast(forecast: WeatherForecast): ChartViewModel {
        val chartViewModel = ChartViewModel()
        val hourlyDates = forecast.skycon
        val size = if (hourlyDates == null) 0 else hourlyDates.size
        val list = ArrayList<WeatherSnapshot>(size)
        chartViewModel.dailyWeather = list
        chartViewModel.count = forecast.serverTime
        for (entryAt in 0 until size) {
            list.add(buildHourlyEntry(forecast, entryAt))
        }
        chartViewModel.weatherDisplay = forecast
        return chartViewModel
    }

    // Returns the lowest and highest temperature over all entries as (min, max)
    fun temperatureRange(chartViewModel: ChartViewModel): Pair<String, String> {
        val dailyForecasts = chartViewModel.dailyWeather
        // With no entries, it returns a fixed pair of placeholder strings instead of numbers.
        if (dailyForecasts == null || dailyForecasts.isEmpty()) {
            return Pair(decryptString(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 136))
        }
        // Both bounds start at the first entry, so a single entry returns the same value twice. A
        // temperature that is not an integer string, including null, throws NumberFormatException.
        var max = Integer.parseInt(chartViewModel.dailyWeather?.get(0)?.temperature.toString())
        var min = max
        val entries = chartViewModel.dailyWeather
        if (entries != null) {
            for (entry in entries) {
                // For temperatures "3", "-1" and "7", min ends at -1 and max at 7, giving ("-1",
                // "7").
                val value = Integer.parseInt(entry.temperature.toString())
                if (value > max) {
                    max = value
                }
                if (value < min) {
                    min = value
                }
            }
        }
        return Pair(min.toString(), max.toString())
    }

    /**
     * Reads sky, wind and temperature at the same index, so the wind and temperature lists must be
     * at least as long as skycon.
     */
    @Throws(ParseException::class)
    fun buildHourlyEntry(forecast: WeatherForecast, index: Int): WeatherSnapshot {
        val snapshot = WeatherSnapshot()
        val hourlyDates = forecast.skycon!!
        val hourlyRecord = hourlyDates[index]
        // The hourly records carry their time in dateTime, not date, and are parsed with the same
        // formatter as the daily records.
        snapshot.timestamp = synchronized(isoDateFormat) {
            isoDateFormat.parse(hourlyRecord.dateTime)
        }
        snapshot.calendar = Calendar.getInstance().apply {
            timeInMillis = snapshot.timestamp!!.time
        }
        val calendar = snapshot.calendar!!
        // HOUR_OF_DAY runs from 0 to 23, so an entry at 14:00 gets "14" followed by a fixed
        // suffix.
        snapshot.description = calendar.get(Calendar.HOUR_OF_DAY).toString() + StringDecoder.decode(byteArrayOf(), 176)
        snapshot.iconCode = hourlyRecord.value!!
        snapshot.skyconText = KeyConstants.lookup(hourlyRecord.value!!)
        val winds = forecast.wind!!
        val wind = winds[index]
        val instance = WeatherFormatter
        snapshot.windDirection = instance.directionOf(wind.direction)
        snapshot.windLevel = instance.beaufortScale(wind.speed)
        snapshot.windSpeed = instance.beaufortName(wind.speed)
        val temperatures = forecast.temperature!!
        // The hourly temperature is a single value rather than a min/max pair, and a null value
        // throws NullPointerException.
        val value = temperatures[index].value!!
        snapshot.tempLevel = value.roundToInt()
        snapshot.temperature = intToString(snapshot.tempLevel)
        return snapshot
    }
}
