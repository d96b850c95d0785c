/*
 * Pairs a value of any type with a ClickEvent and an optional label, empty by default; toString
 * joins them with decoded text.
 */
package app.page.controller

import app.page.model.ClickEvent
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

data class Route<T>(
    val value: T,
    val event: ClickEvent,
    val label: String = "",
) {
    override fun toString(): String =
        "${StringCipher.decrypt(byteArrayOf(), 46)}${value}${StringCipher.decrypt(byteArrayOf(), 108)}$event${StringDecoder.decode(byteArrayOf(), 164)}$label)"
}
