/*
 * StringDecoder produces each key on every call from its byte data and an index.
 */
package app.config.keys

import com.tk.pws.StringDecoder

/** Remote-config keys (hidden text). */
object ConfigKeys {
    @JvmStatic fun getToggleKey(): String = StringDecoder.decode(byteArrayOf(), 21)
    @JvmStatic fun packageListKey(): String = StringDecoder.decode(byteArrayOf(), 22)
}
