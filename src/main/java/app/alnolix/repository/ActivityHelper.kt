package app.alnolix.repository

/** The strategy repository's log: the app's [app.loader.LogManager] (its `logger` takes the `e(tag, message, throwable)` calls). */
typealias ActivityHelper = app.loader.LogManager
