/*
 * Describes one list entry: constructor values fix its type, key and label, while the text fields
 * and the result flag, true by default, can change later.
 */
package app.db.battery

import com.tk.pws.StringCipher as StringCodec
import com.tk.pws.StringDecoder

data class ActionItem(
    val type: Int,
    val key: String,
    val label: CharSequence,
    var summary: CharSequence,
    var description: CharSequence,
    var iconText: CharSequence,
    var detail: CharSequence,
    var note: CharSequence,
    var badge: CharSequence,
    var result: Boolean = true
) {
    /**
     * Declared in the class body, so position, footer and link are left out of equals, hashCode,
     * copy and toString.
     */
    var position: Int = -1
    var footer: CharSequence = StringCodec.decryptString(byteArrayOf(), 44)
    var link: String = StringDecoder.decode(byteArrayOf(), 179)

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
        const val TYPE_9 = 9
    }
}
