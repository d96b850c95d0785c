/*
 * Forwards tagged log lines to one shared tagged logger, joining the tag and the message with a
 * single space before each call.
 */
package app.core.util.device

import app.codec2.decryptString
import app.logging2.AppLogger

object AppContextHolder {
    private val logger: AppLogger.TaggedLogger = AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 53))

    fun debug(tag: String, message: String) {
        logger.verboseMessage("$tag $message")
    }

    fun info(tag: String, message: String) {
        logger.traceMessageDefault("$tag $message")
    }

    fun warn(tag: String, message: String) {
        logger.debugMessage("$tag $message")
    }

    fun error(tag: String, message: String) {
        logger.warnMessage("$tag $message")
    }

    /**
     * Returns the same logger instance this object writes through, so callers share its tag.
     */
    fun getLogger(): AppLogger.TaggedLogger {
        return logger
    }
}
