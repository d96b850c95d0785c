package app.service.core.config.route

/** How the router screen opens its target: over a splash page, or through an activity that reports back. */
enum class LaunchMode(val value: String) {
    SPLASH("splash"),
    ACTIVITY("activity"),
}
