/*
 * Base of tagged loggers: obtain derives dash-joined child tags, scoped returns a fixed-tag
 * writer, and the static helpers log under a given tag.
 */
package app.log.core

import android.util.Log

/** A tagged logger; [value] is its tag. */
abstract class Logger {
    abstract var value: String

    /**
     * An empty name keeps the tag as it is; otherwise tag "Net" with name "io" gives "Net-io".
     */
    fun obtain(name: String): Logger = Named(if (name.isEmpty()) value else "$value-$name")
    /**
     * The Scoped writer keeps the tag as it is now; later changes to value do not reach it.
     */
    fun scoped(): Scoped = Scoped(value)
    fun log(where: String, msg: String) { Log.i(value, "$where $msg") }

    class Scoped(private val tag: String) {
        fun log(msg: String) { Log.i(tag, msg) }
        fun debug(msg: String) { Log.d(tag, msg) }
        fun warn(msg: String) { Log.w(tag, msg) }
        fun error(msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }
    }

    private class Named(override var value: String) : Logger()

    companion object {
        @JvmStatic fun debug(tag: String, where: String, msg: String) { Log.d(tag, "$where $msg") }
        @JvmStatic fun warn(tag: String, where: String, msg: String) { Log.w(tag, "$where $msg") }
    }
}

fun Any?.d(tag: String, msg: String) { Log.d(tag, msg) }
fun Any?.i(tag: String, msg: String) { Log.i(tag, msg) }
