package app.monitor.core

/** The app's start and its activity tracking, under the name the navigation gates use. */
typealias ActivityTracker = AppStarter
