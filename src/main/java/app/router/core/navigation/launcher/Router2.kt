package app.router.core.navigation.launcher

/** The app router under this import path. */
typealias Router2 = app.router.Router2
