package app.model

/** The list row shown while the next page loads. */
typealias LoadingItem = app.db.battery.SuspendAction
