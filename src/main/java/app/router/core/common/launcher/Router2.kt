package app.router.core.common.launcher

/** The app router under this import path. */
typealias Router2 = app.router.Router2
