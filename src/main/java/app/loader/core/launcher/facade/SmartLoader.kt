package app.loader.core.launcher.facade

/** The app router under this import path. */
typealias SmartLoader = app.router.Router2
