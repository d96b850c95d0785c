package app.db.battery

/** One step of a module group. */
typealias BaseFragment = SuspendAction
