package app.router.core.launcher.api

/** The app router under this import path. */
typealias Router2 = app.router.Router2
