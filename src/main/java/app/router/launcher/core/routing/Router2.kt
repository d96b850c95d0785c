package app.router.launcher.core.routing

/** The app router under this import path. */
typealias Router2 = app.router.Router2
