/*
 * Supplies a fixed rule with five integer ranges, a flat 0.20 rate for every value, and a band
 * index chosen by value.
 */
package app.decimal.model

class DefaultDecimalRule : InterestRule {

    override fun getIntervals(): List<IntRange> = listOf(
        (2500..4000),
        (1000..2000),
        (500..1000),
        (100..500),
        (10..10)
    )

    override fun rateFor(value: Float): Float = 0.20f

    override fun indexOf(float: Float): Int {
        val value = float
        // For example, 57.5 maps to 2. Values above 66 or below 0 fall through to 4.
        val index = when {
            value in 0.0f..19.99f -> 0
            value in 20.0f..54.99f -> 1
            value in 55.0f..59.99f -> 2
            value in 60.0f..66.0f -> 3
            else -> 4
        }
        return index
    }
}
