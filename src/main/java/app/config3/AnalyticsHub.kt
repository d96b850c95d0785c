package app.config3

/** The analytics module as its collectors name it: the manager behind AnalyticsHub.holder. */
typealias AnalyticsHub = AppManager
