package app.monitor.ads.core

/** Whether the app may keep its data: the [app.monitor.core.CacheMarker] flag under the name its startup callers use. */
typealias AdLoaderApi = app.monitor.core.CacheMarker
