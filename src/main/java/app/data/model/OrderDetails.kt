/*
 * Immutable order record whose amount is a BigDecimal, with its currency kept as a separate code.
 */
package app.data.model

import java.math.BigDecimal

data class OrderDetails(
    val orderId: String,
    val amount: BigDecimal,
    val timestamp: Long,
    val currency: String,
    val status: String,
    val customerName: String,
    val address: String
)
