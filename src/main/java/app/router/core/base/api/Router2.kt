package app.router.core.base.api

/** The app router under this import path. */
typealias Router2 = app.router.Router2
