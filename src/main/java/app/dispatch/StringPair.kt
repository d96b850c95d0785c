package app.dispatch

/**
 * Immutable holder for two strings, with equality and copying from the data class.
 */
data class StringPair(
    val first: String,
    val second: String,
)
