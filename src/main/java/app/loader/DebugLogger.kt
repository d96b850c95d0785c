/*
 * Implements LogManager.Logger by sending every level to AppLogger.warnWithThrowable, but only
 * while LogManager.config.debug is true. The constructor tag is always the AppLogger tag. The tag
 * passed with each call becomes a prefix, joined to the message by a separator from decryptString.
 */
package app.loader

import app.codec2.decryptString
import app.logging2.AppLogger

class DebugLogger(private val tag: String) : LogManager.Logger {

    /**
     * An empty prefix returns the message unchanged, so no separator appears. Otherwise the result
     * is prefix, then separator, then message.
     */
    private fun formatMessage(prefix: String, message: String): String {
        return if (prefix.isEmpty()) message else prefix + decryptString(byteArrayOf(), 116) + message
    }

    /**
     * The config is read on every call, so changing it takes effect at once.
     */
    private fun isDebugEnabled(): Boolean {
        return LogManager.config.debug
    }

    override fun e(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        AppLogger.warnWithThrowable(
            this.tag,
            formatMessage(tag, message),
            throwable,
        )
    }

    /**
     * Returns a new instance rather than changing this one, so existing holders keep their tag.
     */
    override fun withTag(tag: String): LogManager.Logger = DebugLogger(tag)

    override fun info(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        AppLogger.warnWithThrowable(
            this.tag,
            formatMessage(tag, message),
            throwable,
        )
    }

    override fun debug(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        AppLogger.warnWithThrowable(
            this.tag,
            formatMessage(tag, message),
            throwable,
        )
    }

    override fun verbose(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        AppLogger.warnWithThrowable(
            this.tag,
            formatMessage(tag, message),
            throwable,
        )
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        AppLogger.warnWithThrowable(
            this.tag,
            formatMessage(tag, message),
            throwable,
        )
    }
}
