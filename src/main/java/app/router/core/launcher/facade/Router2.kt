package app.router.core.launcher.facade

/** The app router under this import path. */
typealias Router2 = app.router.Router2
