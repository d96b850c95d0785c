/*
 * Receives each finished-request report from AnalyticsHub and records it twice: once through
 * AppLogger and once as a keyed event on the session logger. Failed requests log at error level
 * and add the exception text to both records; successful ones log at info level without it.
 */
package app.http.logging

import app.codec2.decryptString
import app.foreground.AppLogger
import app.foreground.SessionManager
import com.tk.pws.StringDecoder

class AdSlot2 : AnalyticsHub.ResultListener {

    override fun onRequestLogged(path: String, code: Int, durationMs: Long, error: Throwable?) {
        // A non-null error selects the failure branch, and the early return keeps the success
        // records below from also being written for the same request.
        error?.let {
            AppLogger.e(StringDecoder.decryptString(byteArrayOf(), 59), "[$path${decryptString(byteArrayOf(), 134)}$code${decryptString(byteArrayOf(), 152)}$durationMs${StringDecoder.decryptString(byteArrayOf(), 254)}$it)")
            SessionManager.instance.logger.logEvent(decryptString(byteArrayOf(), 123), mapOf(StringDecoder.decryptString(byteArrayOf(), 189) to path, StringDecoder.decryptString(byteArrayOf(), 243) to decryptString(byteArrayOf(), 161), StringDecoder.decryptString(byteArrayOf(), 145) to code.toString(), decryptString(byteArrayOf(), 183) to durationMs.toString(), StringDecoder.decryptString(byteArrayOf(), 93) to it.toString()))
            return
        }
        AppLogger.i(StringDecoder.decryptString(byteArrayOf(), 26), "[$path${decryptString(byteArrayOf(), 103)}$code${decryptString(byteArrayOf(), 14)}$durationMs${StringDecoder.decryptString(byteArrayOf(), 226)}")
        SessionManager.instance.logger.logEvent(decryptString(byteArrayOf(), 11), mapOf(StringDecoder.decryptString(byteArrayOf(), 50) to path, StringDecoder.decryptString(byteArrayOf(), 83) to decryptString(byteArrayOf(), 54), StringDecoder.decryptString(byteArrayOf(), 33) to code.toString(), decryptString(byteArrayOf(), 210) to durationMs.toString()))
    }
}
