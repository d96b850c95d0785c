package app.ui.base6

/** The Application base that forwards its lifecycle to [ActivityTracker.createDelegate]. */
typealias BaseApplication = ActivityTracker
