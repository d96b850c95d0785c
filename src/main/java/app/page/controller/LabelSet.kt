/*
 * Holds four mutable strings, each empty by default, and renders them in order between decoded
 * separator text in toString.
 */
package app.page.controller

import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

class LabelSet {
    var first: String = ""
    var second: String = ""
    var third: String = ""
    var fourth: String = ""

    /**
     * Separators are decoded again on every call.
     */
    override fun toString(): String =
        "${StringCipher.decrypt(byteArrayOf(), 72)}$first${StringCipher.decrypt(byteArrayOf(), 244)}$second${StringCipher.decrypt(byteArrayOf(), 9)}$third${StringDecoder.decode(byteArrayOf(), 116)}$fourth${StringCipher.decrypt(byteArrayOf(), 163)}"
}
