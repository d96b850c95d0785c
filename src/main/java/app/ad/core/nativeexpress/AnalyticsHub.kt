package app.ad.core.nativeexpress

/** The GDT SDK bridge, as this SDK initializer names it. */
internal typealias AnalyticsHub = ad.nativeexpress.GdtAdInitializer
