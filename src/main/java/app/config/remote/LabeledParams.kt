/*
 * Pairs a label with its string parameter map; data class equality compares both.
 */
package app.config.remote

data class LabeledParams(
    val label: String,
    val params: Map<String, String>,
)
