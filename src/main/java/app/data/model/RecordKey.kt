/*
 * Pairs a token with a numeric expiry and compares both by value.
 */
package app.data.model

data class RecordKey(
    val token: String,
    val expiry: Long,
)
