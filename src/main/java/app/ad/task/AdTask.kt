package app.ad.task

/** The ad-flow marks are [app.monitor.core.AdTask]'s. */
typealias AdTask = app.monitor.core.AdTask
