/*
 * Holds one agreement item's icon resource, title, description and lookup key.
 */
package app.agreement.span

data class AgreementEntry(
    val iconRes: Int,
    val title: String,
    val description: String,
    val key: String
)
