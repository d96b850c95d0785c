/*
 * forTag returns a fresh TagLog on each call, which logs at four levels under that fixed tag; the
 * top-level helper writes info lines.
 */
package app.logging.core

import android.util.Log

object Logging {
    @JvmStatic fun forTag(tag: String): TagLog = TagLog(tag)

    class TagLog(val tag: String) {
        fun debug(msg: String) { Log.d(tag, msg) }
        fun info(msg: String) { Log.i(tag, msg) }
        fun warn(msg: String) { Log.w(tag, msg) }
        fun error(msg: String, t: Throwable? = null) { Log.e(tag, msg, t) }
    }
}

fun Any?.log(tag: String, msg: String) { Log.i(tag, msg) }
