package app.ads.manager.log

/** Levels of the ad code's log lines. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
