/*
 * Holds the text and colour settings that TabView applies to a tab: a text size, a typeface code
 * and colour resource ids for the normal and selected states.
 */
package app.ui.tab.model

import com.tk.pws.StringDecoder

class TabStyle(
    val textSize: Float = 0f,
    val typeface: Int = 0,
    val normalColor: Int = 0
) {
    /**
     * Set after construction and left out of equals, hashCode and toString, so styles that differ
     * only in selected colour compare equal.
     */
    private var selectedColor = 0

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    fun getSelectedColor(): Int {
        return selectedColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabStyle) return false

        // Float.compare counts NaN as equal to NaN and 0f as different from -0f, which matches
        // floatToIntBits in hashCode.
        if (java.lang.Float.compare(textSize, other.textSize) != 0) return false
        if (typeface != other.typeface) return false
        return normalColor == other.normalColor
    }

    override fun hashCode(): Int {
        var result = java.lang.Float.floatToIntBits(textSize)
        result = 31 * result + typeface
        result = 31 * result + normalColor
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 20) + textSize + StringDecoder.decode(byteArrayOf(), 230) + typeface + StringDecoder.decode(byteArrayOf(), 164) + normalColor + ")"
    }
}
