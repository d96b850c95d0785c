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

class WeatherParser {
    private val decimalFormat: DecimalFormat

    private val isoDateFormat: SimpleDateFormat

    private val displayDateFormat: SimpleDateFormat

    init {
        decimalFormat = DecimalFormat(decryptString(byteArrayOf(), 231))
        isoDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 31))
        displayDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 217))
    }

    @Throws(ParseException::class)
    private fun buildDailyForecast(forecast: ForecastResult, index: Int): WeatherData {
        val weatherData = WeatherData()
        val temperatures = forecast.temperatures!!
        val temperature = temperatures[index]
        val low = temperature.min!!
        weatherData.temperatureLowRaw = low.roundToInt()
        val high = temperature.max!!
        weatherData.temperatureHighRaw = high.roundToInt()
        weatherData.lowestTemperatureCentigrade = intToString(weatherData.temperatureLowRaw)
        weatherData.highestTemperatureCentigrade = intToString(weatherData.temperatureHighRaw)
        val winds = forecast.winds!!
        val wind = winds[index]
        val speed = wind.avg!!.speed
        val instance = WeatherFormatter.instance
        weatherData.beaufortName = instance.beaufortName(speed)
        weatherData.beaufortScale = instance.beaufortScale(speed)
        weatherData.beaufortDirection = instance.directionOf(wind.avg!!.direction)
        val airQualityReport = forecast.airQualityReport
        if (airQualityReport != null) {
            val aqiList = airQualityReport.aqi
            if (aqiList != null) {
                val aqi = aqiList[index].avg!!
                weatherData.aqiScale = aqi.value.roundToInt()
                weatherData.aqiQuality = instance.aqiText(weatherData.aqiScale)
            }
        }
        val dates = forecast.dates!!
        val dateRecord = dates[index]
        weatherData.dateForWeather = synchronized(isoDateFormat) {
            isoDateFormat.parse(dateRecord.date)
        }
        weatherData.dateText = synchronized(displayDateFormat) {
            displayDateFormat.format(weatherData.dateForWeather)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.dateForWeather!!.time
        }
        weatherData.aboutWeather = dateRecord.value!!
        weatherData.weatherText = KeyConstants.lookup(dateRecord.value!!)
        val sunTimes = forecast.sunTimes!!
        val sunPair = sunTimes[index]
        if (sunPair != null) {
            weatherData.sunrise = sunPair.sunrise.value
            weatherData.sunset = sunPair.sunset.value
        }
        val indexReport = forecast.indexReport
        val ultravioletItem: UltravioletItem? = indexReport?.ultraviolet?.get(index)
        weatherData.ultraviolet = ultravioletItem?.value ?: ""
        val carWashItem: CarWashItem? = forecast.indexReport?.carWashing?.get(index)
        weatherData.carWashing = carWashItem?.value ?: ""
        val comfortItem: ComfortItem? = forecast.indexReport?.comfort?.get(index)
        weatherData.comfort = comfortItem?.value ?: ""
        val dressingItem: DressingItem? = forecast.indexReport?.dressing?.get(index)
        weatherData.dressing = dressingItem?.value ?: ""
        val coldRiskItem: ColdRiskItem? = forecast.indexReport?.coldRisk?.get(index)
        weatherData.coldRisk = coldRiskItem?.value ?: ""
        val precipitationChance = forecast.precipitationChances?.get(index)
        if (precipitationChance != null) {
            val d = precipitationChance.avg
            if (d != null) {
                weatherData.precipitation = (d * 100).roundToInt().toString() + "%"
            }
        }
        val hourlyDates = forecast.hourlyDates!!
        val sunsetDates = forecast.sunsetDates!!
        val dayRecord = hourlyDates[index]
        weatherData.dateForWeather = synchronized(isoDateFormat) {
            isoDateFormat.parse(dayRecord.date)
        }
        weatherData.aboutWeather = dayRecord.value!!
        weatherData.weatherText = KeyConstants.lookup(dayRecord.value!!)
        val nightRecord = sunsetDates[index]
        weatherData.dateForWeather = synchronized(isoDateFormat) {
            isoDateFormat.parse(nightRecord.date)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.dateForWeather!!.time
        }
        weatherData.nightWeather = nightRecord.value!!
        weatherData.nightWeatherText = KeyConstants.lookup(nightRecord.value!!)
        return weatherData
    }

    @Throws(ParseException::class)
    private fun buildDayDetail(forecast: ForecastResult, index: Int): WeatherSnapshot {
        val snapshot = WeatherSnapshot()
        val temperatures = forecast.temperatures!!
        val temperature = temperatures[index]
        val low = temperature.min!!
        snapshot.lowTemperature = low.roundToInt()
        val high = temperature.max!!
        snapshot.highTemperature = high.roundToInt()
        snapshot.lowTemperatureText = intToString(snapshot.lowTemperature)
        snapshot.highTemperatureText = intToString(snapshot.highTemperature)
        val winds = forecast.winds!!
        val wind = winds[index]
        val speed = wind.avg!!.speed
        val instance = WeatherFormatter.instance
        snapshot.windLevel = instance.beaufortName(speed)
        snapshot.windScale = instance.beaufortScale(speed)
        snapshot.windDirection = instance.directionOf(wind.avg!!.direction)
        val airQualityReport = forecast.airQualityReport
        if (airQualityReport != null) {
            val aqiList = airQualityReport.aqi
            if (aqiList != null) {
                val aqi = aqiList[index].avg!!
                snapshot.aqi = aqi.value.roundToInt()
                snapshot.aqiText = instance.aqiText(snapshot.aqi)
            }
        }
        val dates = forecast.dates!!
        val dateRecord = dates[index]
        snapshot.date = synchronized(isoDateFormat) {
            isoDateFormat.parse(dateRecord.date)
        }
        snapshot.dateText = synchronized(displayDateFormat) {
            displayDateFormat.format(snapshot.date)
        }
        snapshot.calendar = Calendar.getInstance().apply {
            timeInMillis = snapshot.date!!.time
        }
        snapshot.skycon = dateRecord.value!!
        snapshot.skyconText = KeyConstants.lookup(dateRecord.value!!)
        val sunTimes = forecast.sunTimes!!
        val sunPair = sunTimes[index]
        if (sunPair != null) {
            snapshot.sunrise = sunPair.sunrise.value
            snapshot.sunset = sunPair.sunset.value
        }
        val indexReport = forecast.indexReport
        val ultravioletItem: UltravioletItem? = indexReport?.ultraviolet?.get(index)
        snapshot.ultraviolet = ultravioletItem?.value ?: ""
        val carWashItem: CarWashItem? = forecast.indexReport?.carWashing?.get(index)
        snapshot.carWashing = carWashItem?.value ?: ""
        val comfortItem: ComfortItem? = forecast.indexReport?.comfort?.get(index)
        snapshot.comfort = comfortItem?.value ?: ""
        val dressingItem: DressingItem? = forecast.indexReport?.dressing?.get(index)
        snapshot.dressing = dressingItem?.value ?: ""
        val coldRiskItem: ColdRiskItem? = forecast.indexReport?.coldRisk?.get(index)
        snapshot.coldRisk = coldRiskItem?.value ?: ""
        // The first three days get fixed labels, later days keep their own
        snapshot.dayName = when (index) {
            0 -> decryptString(byteArrayOf(), 222)
            1 -> StringDecoder.decode(byteArrayOf(), 139)
            2 -> decryptString(byteArrayOf(), 168)
            else -> snapshot.dayName
        }
        val precipitationChance = forecast.precipitationChances?.get(index)
        if (precipitationChance != null) {
            val d = precipitationChance.avg
            if (d != null) {
                snapshot.percentage = (d * 100).roundToInt().toString() + "%"
            }
        }
        return snapshot
    }

    @Throws(ParseException::class)
    private fun buildSunTimes(forecast: ForecastResult, index: Int): WeatherData {
        val hourlyDates = forecast.hourlyDates!!
        val sunsetDates = forecast.sunsetDates!!
        val weatherData = WeatherData()
        val dayRecord = hourlyDates[index]
        weatherData.dateText = dayRecord.date
        weatherData.dateForWeather = synchronized(isoDateFormat) {
            isoDateFormat.parse(dayRecord.date)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.dateForWeather!!.time
        }
        weatherData.aboutWeather = dayRecord.value!!
        weatherData.weatherText = KeyConstants.lookup(dayRecord.value!!)
        val nightRecord = sunsetDates[index]
        weatherData.dateText = nightRecord.date
        weatherData.dateForWeather = synchronized(isoDateFormat) {
            isoDateFormat.parse(nightRecord.date)
        }
        weatherData.calendar = Calendar.getInstance().apply {
            timeInMillis = weatherData.dateForWeather!!.time
        }
        weatherData.nightWeather = nightRecord.value!!
        weatherData.nightWeatherText = KeyConstants.lookup(nightRecord.value!!)
        return weatherData
    }

    @Throws(ParseException::class)
    private fun buildDayNightEntry(forecast: ForecastResult, day: Boolean, index: Int): WeatherSnapshot {
        val records = if (day) forecast.hourlyDates!! else forecast.sunsetDates!!
        val snapshot = WeatherSnapshot()
        val record = records[index]
        snapshot.dateText = record.date
        snapshot.date = synchronized(isoDateFormat) {
            isoDateFormat.parse(record.date)
        }
        snapshot.calendar = Calendar.getInstance().apply {
            timeInMillis = snapshot.date!!.time
        }
        snapshot.skycon = record.value!!
        snapshot.skyconText = KeyConstants.lookup(record.value!!)
        return snapshot
    }

    @Throws(ParseException::class)
    fun parseDailyForecasts(forecast: ForecastResult): List<WeatherData> {
        val list = ArrayList<WeatherData>()
        val dates = forecast.dates
        val size = if (dates == null) 0 else dates.size
        for (i in 0 until size) {
            list.add(buildDailyForecast(forecast, i))
        }
        return list
    }

    @Throws(ParseException::class)
    fun parseForecast(forecast: ForecastResult): WeatherReport {
        val weatherReport = WeatherReport()
        val dates = forecast.dates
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
        weatherReport.dailyForecastFull = forecast
        return weatherReport
    }

    fun intToString(value: Int): String {
        return value.toString()
    }

    fun buildCurrentWeather(realtime: RealtimeWeather): WeatherSnapshot {
        val snapshot = WeatherSnapshot()
        snapshot.temperature = realtime.temperature.roundToInt()
        snapshot.temperatureText = intToString(snapshot.temperature)
        snapshot.skycon = realtime.description
        snapshot.skyconText = realtime.pressure
        snapshot.percentage = (realtime.humidity * 100).roundToInt().toString() + "%"
        snapshot.visibility = decimalFormat.format(realtime.visibility / 1000.0f) +
            decryptString(byteArrayOf(), 195)
        val instance = WeatherFormatter.instance
        snapshot.windDirection = instance.directionOf(realtime.wind.direction)
        snapshot.windScale = instance.beaufortScale(realtime.wind.speed)
        snapshot.windLevel = instance.beaufortName(realtime.wind.speed)
        snapshot.updateTime = realtime.serverTime.toString()
        val aqi = realtime.airQuality.aqi
        val value = if (aqi == null) null else aqi.value
        snapshot.aqi = if (value == null) 0 else value.roundToInt()
        snapshot.aqiText = instance.aqiText(snapshot.aqi)
        snapshot.ultraviolet = instance.windName(realtime.lifeIndex.ultraviolet.index)
        val value2 = realtime.lifeIndex.carWashing.value
        snapshot.carWashing = value2 ?: ""
        val value3 = realtime.lifeIndex.comfort.value
        snapshot.comfort = value3 ?: ""
        val value4 = realtime.lifeIndex.dressing.value
        snapshot.dressing = value4 ?: ""
        val value5 = realtime.lifeIndex.coldRisk.value
        snapshot.coldRisk = value5 ?: ""
        return snapshot
    }

    @Throws(ParseException::class)
    fun parseHourlyForecast(forecast: WeatherForecast): ChartViewModel {
        val chartViewModel = ChartViewModel()
        val hourlyDates = forecast.hourlyDates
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
        if (dailyForecasts == null || dailyForecasts.isEmpty()) {
            return Pair(decryptString(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 136))
        }
        var max = Integer.parseInt(chartViewModel.dailyWeather?.get(0)?.temperatureText.toString())
        var min = max
        val entries = chartViewModel.dailyWeather
        if (entries != null) {
            for (entry in entries) {
                val value = Integer.parseInt(entry.temperatureText.toString())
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

    @Throws(ParseException::class)
    fun buildHourlyEntry(forecast: WeatherForecast, index: Int): WeatherSnapshot {
        val snapshot = WeatherSnapshot()
        val hourlyDates = forecast.hourlyDates!!
        val hourlyRecord = hourlyDates[index]
        snapshot.date = synchronized(isoDateFormat) {
            isoDateFormat.parse(hourlyRecord.date)
        }
        snapshot.calendar = Calendar.getInstance().apply {
            timeInMillis = snapshot.date!!.time
        }
        val calendar = snapshot.calendar!!
        snapshot.hourText = calendar.get(Calendar.HOUR_OF_DAY).toString() + StringDecoder.decode(byteArrayOf(), 176)
        snapshot.skycon = hourlyRecord.value!!
        snapshot.skyconText = KeyConstants.lookup(hourlyRecord.value!!)
        val winds = forecast.winds!!
        val wind = winds[index]
        val instance = WeatherFormatter.instance
        snapshot.windDirection = instance.directionOf(wind.direction)
        snapshot.windScale = instance.beaufortScale(wind.speed)
        snapshot.windLevel = instance.beaufortName(wind.speed)
        val temperatures = forecast.temperature!!
        val value = temperatures[index].value!!
        snapshot.temperature = value.roundToInt()
        snapshot.temperatureText = intToString(snapshot.temperature)
        return snapshot
    }
}
