/*
 * Supplies six usage-counter key strings. Each one comes from StringDecoder.decode, called with a
 * byte array and a different number. Nothing is cached, so every call decodes the key again.
 */
package app.data.store.keys.common.core

import com.tk.pws.StringDecoder

/** Keys of the usage counters (hidden text). */
object StoreKeys {
    @JvmStatic fun progressCountKey(): String = StringDecoder.decode(byteArrayOf(), 31)
    @JvmStatic fun runtimeCountKey(): String = StringDecoder.decode(byteArrayOf(), 32)
    @JvmStatic fun detailCountKey(): String = StringDecoder.decode(byteArrayOf(), 33)
    @JvmStatic fun connectionCountKey(): String = StringDecoder.decode(byteArrayOf(), 34)
    @JvmStatic fun connectionStatusKey(): String = StringDecoder.decode(byteArrayOf(), 35)
    @JvmStatic fun numberCountKey(): String = StringDecoder.decode(byteArrayOf(), 36)
}
