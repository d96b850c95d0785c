/*
 * Holds nullable money amounts as strings and an optional decimal-place count.
 */
package app.decimal.model

data class BankEntity(
    val totalMoney: String?,
    val limitMoney: String?,
    val money: String?,
    val decimal:Int?
)
