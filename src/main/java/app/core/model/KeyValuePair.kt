/*
 * Holds a string key that can be reassigned and a fixed string value, both empty by default.
 */
package app.core.model

import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * KeyValuePair 是通用的键值对数据结构。
 */
data class KeyValuePair(
    var key: String = "",
    val value: String = ""
) {
    /**
     * Builds the text by joining decoded fragments with key and value, then closes it with a
     * parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 42) + key + decryptString(byteArrayOf(), 150) + value + ")"
}
