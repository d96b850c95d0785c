package app.platform.router.android.inject

/** The app router under this import path. */
typealias Router2 = app.router.Router2
