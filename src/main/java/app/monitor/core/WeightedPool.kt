/*
 * Holds values with positive integer weights and picks one at random, with the chance of each item
 * proportional to its weight. add stores each item with its weight and adds that weight to a
 * running total. pick draws a number below that total and walks the list from the last item back,
 * subtracting weights until the draw falls inside one item's share. The random source is created
 * on first use and seeded from the current time.
 */
package app.monitor.core

import android.content.res.Resources
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.util.Random
import kotlin.ReplaceWith

/**
 * 通用加权池，支持任意类型。
 *
 * 示例：
 * val intPool = WeightedPool.newIntPool().add(WeightedPool.WeightedItem(1), 100)
 * val stringPool = WeightedPool.newStringPool().add(WeightedPool.WeightedItem("ad"), 180)
 */
class WeightedPool<T> {

    /**
     * Equality and hash use only value, so two items holding the same value but different weights
     * compare equal.
     */
    data class WeightedItem<T>(val value: T) {
        var weight: Int = 0
            set(value) {
                field = value
            }

        override fun toString() = StringDecoder.decode(byteArrayOf(), 23) + value + ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedItem<*>) return false
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0
    }

    private var totalWeight: Int = 0
    private val items = ArrayList<WeightedItem<T>>(8)
    val random: Random by lazy { Random(System.currentTimeMillis()) }

    fun add(item: WeightedItem<T>, weight: Int): WeightedPool<T> {
        // Zero or negative weights are dropped without error, so totalWeight stays the sum of
        // stored weights and is positive whenever the list is non-empty, which nextInt in pick
        // requires.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    fun pick(): WeightedItem<T> {
        if (items.isEmpty()) {
            throw Resources.NotFoundException(decryptString(byteArrayOf(), 240))
        }
        // Example: weights 100 then 180 give a total of 280; a draw of 50 is below the last weight
        // 180, so the second item is returned; a draw of 200 becomes 20 after subtracting 180 and
        // falls within the first item's 100.
        var target = random.nextInt(totalWeight)
        for (i in items.indices.reversed()) {
            val w = items[i].weight
            if (target < w) return items[i]
            target -= w
        }
        return items.first()
    }

    fun pickValue(): T = pick().value

    companion object {
        @JvmStatic
        fun newIntPool(): WeightedPool<Int> = WeightedPool()

        @JvmStatic
        fun newStringPool(): WeightedPool<String> = WeightedPool()

        @Deprecated("move to out scope", ReplaceWith("opt"))
        fun <T> addValue(pool: WeightedPool<T>, value: T, weight: Int) {
            pool.add(WeightedItem(value), weight)
        }
    }
}
