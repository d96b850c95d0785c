/*
 * Routes tagged log lines through one shared TaggedLogger. Every method joins tag and message with
 * a single space before forwarding, and logDebug and logError only delegate to debug and error.
 */
package app.navigation2

import app.logging2.AppLogger
import com.tk.pws.StringDecoder

object AppLog2 {
    val instance: AppLog2 get() = this
    /**
     * Resolved once when the object initializes, so every call shares this one logger.
     */
    val logWriter: AppLogger.TaggedLogger = AppLogger.getLoggerByTag(StringDecoder.decode(byteArrayOf(), 36))

    fun info(tag: String, message: String) {
        logWriter.verboseMessage("$tag $message")
    }

    fun warning(tag: String, message: String) {
        logWriter.traceMessageDefault("$tag $message")
    }

    fun error(tag: String, message: String) {
        logWriter.debugMessage("$tag $message")
    }

    fun debug(tag: String, message: String) {
        logWriter.warnMessage("$tag $message")
    }

    fun logDebug(tag: String, message: String) = debug(tag, message)

    fun logError(tag: String, message: String) = error(tag, message)
}
