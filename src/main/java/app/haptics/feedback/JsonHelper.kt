package app.haptics.feedback

/**
 * Lets code name JsonUtil as JsonHelper; both are one type.
 */
typealias JsonHelper = JsonUtil
