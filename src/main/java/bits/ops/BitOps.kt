/*
 * Bitwise AND of a value with a mask, e.g. mask(0b1011, 0b0110) gives 0b0010.
 */
package bits.ops

object BitOps {
    @JvmStatic fun mask(value: Int, mask: Int): Int = value and mask
}
