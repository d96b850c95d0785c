package app.api.model

/** The realtime weather result ([RealtimeWeather]) as the comfort view model names it. */
typealias CurrentWeatherResult = RealtimeWeather
