/*
 * Adapts a tagged Logger to LogManager's logger interface, writing every level straight to
 * android.util.Log under the wrapped logger's tag.
 */
package app.loader

import android.util.Log
import app.log.core.Logger

/** LogManager's logger over a tagged logger: the logger's value is the log tag, the call's tag prefixes the message. */
class ParamSource(private val source: Logger) : LogManager.Logger {
    /**
     * An empty prefix leaves the message as it is; otherwise tag "net" with message "timeout"
     * gives "net: timeout".
     */
    private fun text(prefix: String, message: String) = if (prefix.isEmpty()) message else "$prefix: $message"

    override fun e(tag: String, message: String, throwable: Throwable?) { Log.e(source.value, text(tag, message), throwable) }

    /**
     * Instead of prefixing messages, the derived logger lengthens the log tag itself through
     * Logger.obtain, so its later calls log under that longer tag.
     */
    override fun withTag(tag: String): LogManager.Logger = ParamSource(source.obtain(tag))

    override fun info(tag: String, message: String, throwable: Throwable?) { Log.i(source.value, text(tag, message), throwable) }

    override fun debug(tag: String, message: String, throwable: Throwable?) { Log.d(source.value, text(tag, message), throwable) }

    override fun verbose(tag: String, message: String, throwable: Throwable?) { Log.v(source.value, text(tag, message), throwable) }

    override fun w(tag: String, message: String, throwable: Throwable?) { Log.w(source.value, text(tag, message), throwable) }
}
