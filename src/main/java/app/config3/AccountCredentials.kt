/*
 * Immutable value that groups an owner id, channel, region and token.
 */
package app.config3

data class AccountCredentials(
    val ownerId: String,
    val channel: String,
    val region: String,
    val token: String,
)
