/*
 * Maps a mode string to an integer mode by comparing it with decoded constants.
 */
package app.timer

import app.codec2.decryptString
import com.tk.pws.StringDecoder

object ModeResolver {
    const val MODE_DISABLED = 0
    const val MODE_AUTO = 1
    const val MODE_MANUAL = 2
    const val MODE_UNKNOWN = 99

    @JvmStatic
    fun parseMode(s: String): Int {
        // The first matching branch wins, and unmatched input yields 99, the unknown mode.
        return when (s) {
            StringDecoder.decode(byteArrayOf(), 77) -> 2
            StringDecoder.decode(byteArrayOf(), 82) -> MODE_AUTO
            decryptString(byteArrayOf(), 8) -> MODE_AUTO
            else -> 99
        }
    }
}
