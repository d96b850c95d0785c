package app.router.core.service.bridge

/** The config store's check values: the two drawables of the start screen. */
typealias BaseCheck = Size
