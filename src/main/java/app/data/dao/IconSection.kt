/*
 * Pairs an icon id with its IconItem list; toString joins decoded text pieces, both fields and a
 * closing parenthesis.
 */
package app.data.dao

import com.tk.pws.StringDecoder
import app.layout.binding.IconItem
import com.tk.pws.StringCipher

data class IconSection(
    val iconId: Int,
    val items: List<IconItem>,
) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 108) + iconId +
            StringCipher.decryptString(byteArrayOf(), 143) + items + ")"
}
