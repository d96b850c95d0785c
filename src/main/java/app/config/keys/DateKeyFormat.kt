package app.config.keys

import com.tk.pws.StringDecoder

/** A per-day key: prefix + the day + suffix (hidden text). */
object DateKeyFormat {
    fun keyPrefix(): String = StringDecoder.decode(byteArrayOf(), 23)
    fun keySuffix(): String = StringDecoder.decode(byteArrayOf(), 24)
}
