package sdk.content.internal.core.feed.util

/** Bit-mask helpers for the flag registry: [bit] is a mask (1 is the lowest bit). */
object BitOps {
    fun isBitSet(value: Int, bit: Int): Boolean = (value and bit) == bit
    fun setBit(value: Int, bit: Int): Int = value or bit
    fun clearBit(value: Int, bit: Int): Int = value and bit.inv()
}
