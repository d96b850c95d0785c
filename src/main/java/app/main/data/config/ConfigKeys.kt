package app.main.data.config

import com.tk.pws.StringDecoder

/** Keys of the values the guide page stores (hidden text). */
object ConfigKeys {
    @JvmStatic fun storeKey(): String = StringDecoder.decode(byteArrayOf(), 71)
}
