package app.prefs

import com.tk.pws.StringDecoder

/** Keys of the daily refresh settings (hidden text). */
class PrefKeys private constructor() {
    val sessionKey: String = StringDecoder.decode(byteArrayOf(), 11)
    val flagKey: String = StringDecoder.decode(byteArrayOf(), 12)

    companion object {
        @JvmField val instance = PrefKeys()
    }
}
