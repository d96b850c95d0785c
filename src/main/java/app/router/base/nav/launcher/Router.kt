package app.router.base.nav.launcher

/** The app router under this import path. */
typealias Router = app.router.Router2
