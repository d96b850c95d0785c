/*
 * Mutable width and height pair, both zero by default.
 */
package app.binding.feature.state

/**
 * 宽高尺寸
 */
data class Dimension(var width: Int = 0, var height: Int = 0) {
    fun isWidthOne(): Boolean = width == 1
}
