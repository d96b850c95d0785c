/*
 * Lists the decimal precisions from zero to three, each carrying its digit count.
 */
package app.decimal.model

enum class DecimalPlaces(val places: Int) {
    NONE_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
