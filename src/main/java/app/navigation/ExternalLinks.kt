/*
 * Each function opens one fixed external destination by passing the context and two decoded
 * strings to BaseCheck.open; none of them keeps state or returns a result.
 */
package app.navigation

import android.content.Context
import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * External navigation helpers.
 */
object ExternalLinks {

    /**
     * Both strings are decoded afresh on every call rather than cached, and each destination uses
     * its own pair.
     */
    fun openFeedback(context: Context) {
        BaseCheck.open(
            context,
            decryptString(byteArrayOf(-9, -99, -64, -33, 78, -72, 45, 66, 115, 30, 2, -48, -45, 3, -43, -55, 97, -38, -42, 101, -48), 46),
            StringDecoder.decode(byteArrayOf(-61, -23, -34), 237)
        )
    }

    fun openAppStore(context: Context) {
        BaseCheck.open(
            context,
            StringDecoder.decode(byteArrayOf(-25, 41, 68, 27, -3, -62, -78, 76, -77, -95, 32), 184),
            StringDecoder.decode(byteArrayOf(-63), 72)
        )
    }

    fun openPrivacyPolicy(context: Context) {
        BaseCheck.open(
            context,
            decryptString(byteArrayOf(119, -25, 4, -35, -118, -1, -43, 127, -92, -11, -57, 64, -50, -28, -23, 18, 57), 81),
            decryptString(byteArrayOf(-56, -63, 74, -82, -35, 10, -84, -18), 26)
        )
    }
}
