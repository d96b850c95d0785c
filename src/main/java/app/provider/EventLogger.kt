package app.provider

/** Event reporting by category and params: the analytics dispatcher. */
typealias EventLogger = app.analytics2.Analytics
