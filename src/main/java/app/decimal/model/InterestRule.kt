/*
 * Supplies the intervals, the per-amount rate and the interval index that drawMoney2 reads.
 */
package app.decimal.model

interface InterestRule {

    /**
     * 获取区间
     */
    fun getIntervals(): List<IntRange>

    /**
     * 不同金额对应的收益率
     */
    fun rateFor(money: Float): Float

    /**
     * 区间索引
     */
    fun indexOf(money: Float): Int
}
