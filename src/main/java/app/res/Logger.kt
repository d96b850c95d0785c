/*
 * Forwards every call to one AppLogger whose tag is fixed at initialization. Verbose, trace, debug
 * and warn join tag and message with a space. The log, logInfo and logError methods pass the tag
 * separately, and errors carry no throwable.
 */
package app.res

import app.codec2.decryptString
import app.logging2.AppLogger

object Logger {

    val logger = AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 253))

    fun verbose(tag: String, message: String) {
        logger.verboseMessage("$tag $message")
    }

    fun trace(tag: String, message: String) {
        logger.traceMessageDefault("$tag $message")
    }

    fun debug(tag: String, message: String) {
        logger.debugMessage("$tag $message")
    }

    fun log(tag: String, message: String) {
        logger.infoWithTag(tag, message)
    }

    fun logInfo(tag: String, message: String) {
        logger.infoWithTag(tag, message)
    }

    fun logError(tag: String, message: String) {
        logger.errorTagged(tag, message, null)
    }

    fun warn(tag: String, message: String) {
        logger.warnMessage("$tag $message")
    }
}
