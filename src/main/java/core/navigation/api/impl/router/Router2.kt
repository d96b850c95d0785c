package core.navigation.api.impl.router

/** The app router under this import path. */
typealias Router2 = app.router.Router2
