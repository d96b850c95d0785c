package app.weather.model

import app.api.model.ForecastResult

/** The daily forecast: whole days ([dailyForecasts], the items), their day and night halves, and the raw answer. */
class WeatherReport : ResultHolder<ForecastResult>() {
    var dailyForecasts: List<WeatherSnapshot>?
        get() = items
        set(value) { items = value }

    var dayForecasts: List<WeatherSnapshot>? = null

    var nightForecasts: List<WeatherSnapshot>? = null

    var dailyForecastFull: ForecastResult?
        get() = rawValue
        set(value) { rawValue = value }
}
