package app.config.remote

/** The remote config as its Kotlin readers name it: the analytics response's data. */
typealias ConfigModel = AnalyticsHub
