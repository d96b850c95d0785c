/*
 * Pairs an integer status code with its display text.
 */
package app.agreement.span

data class StatusInfo(
    val code: Int,
    val text: String
)
