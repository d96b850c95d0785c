/*
 * Implements Logger2 by forwarding each log call unchanged to AppLogger.shared.
 */
package app.image.log

import com.tk.pws.StringDecoder
import app.log.Logger2
import app.log3.AppLogger

class LogAdapter : Logger2 {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 79)
    }

    override fun log(level: Int, tag: String, msg: String, throwable: Throwable?) {
        AppLogger.shared.log(level, tag, msg, throwable)
    }
}
