package app.core.base.startup.module

/** The start-up modules' priorities: the plugins' [app.error.Plugin.Priority]. */
typealias StartupPriority = app.error.Plugin.Priority
