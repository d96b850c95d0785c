/*
 * Adapts app.log3.Logger to LogManager.Logger by passing each call through unchanged, with e
 * mapped to error and w mapped to warn.
 */
package app.loader

import app.log3.Logger

class DelegatingLogger(private val delegate: Logger) : LogManager.Logger {

    override fun e(tag: String, message: String, throwable: Throwable?) {
        delegate.error(tag, message, throwable)
    }

    /**
     * Wraps the delegate's tagged logger so the result is still a LogManager.Logger and keeps
     * forwarding.
     */
    override fun withTag(tag: String): LogManager.Logger {
        return DelegatingLogger(delegate.withTag(tag))
    }

    override fun info(tag: String, message: String, throwable: Throwable?) {
        delegate.info(tag, message, throwable)
    }

    override fun debug(tag: String, message: String, throwable: Throwable?) {
        delegate.debug(tag, message, throwable)
    }

    override fun verbose(tag: String, message: String, throwable: Throwable?) {
        delegate.verbose(tag, message, throwable)
    }

    override fun w(tag: String, message: String, throwable: Throwable?) {
        delegate.warn(tag, message, throwable)
    }
}
