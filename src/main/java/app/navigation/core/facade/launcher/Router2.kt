package app.navigation.core.facade.launcher

/** The app router under this import path. */
typealias Router2 = app.router.Router2
