package app.prefs

import com.tk.pws.StringDecoder

/** Keys of the rating prompt (hidden text). */
object PreferenceKeys {
    val launchCountKey: String = StringDecoder.decode(byteArrayOf(), 13)
    val lastPromptTimeKey: String = StringDecoder.decode(byteArrayOf(), 14)
}
