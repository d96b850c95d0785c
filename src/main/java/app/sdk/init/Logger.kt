/*
 * Singleton that writes messages through AppLogger, using a tag that decryptString returns on each
 * call.
 */
package app.sdk.init

import app.codec2.decryptString
import app.context2.AppLogger

object Logger {
    val instance: Logger get() = this
    init {
        decryptString(byteArrayOf(), 59)
    }

    fun log(msg: String) {
        AppLogger.logTagged(decryptString(byteArrayOf(), 25), msg)
    }
}
