package app.provider

typealias EventLogger = app.analytics2.Analytics
