package app.dispatch

/**
 * Immutable holder for three strings, compared and hashed by all fields.
 */
data class StringTriple(
    val first: String,
    val second: String,
    val third: String,
)
