package app.weather.model

import app.api.model.WeatherForecast

/** The hourly forecast drawn as a chart: its entries (the items), the server time and the raw answer. */
class ChartViewModel : ResultHolder<WeatherForecast>() {
    var dailyWeather: List<WeatherSnapshot>?
        get() = items
        set(value) { items = value }

    var count: Long
        get() = timestamp
        set(value) { timestamp = value }

    var weatherDisplay: WeatherForecast?
        get() = rawValue
        set(value) { rawValue = value }
}
