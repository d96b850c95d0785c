/*
 * Prefixes names with "app-" to form log tags, and makes small loggers that write info-level lines
 * under such a tag.
 */
package app.config5

import android.util.Log

object LogTag {
    private const val PREFIX = "app"
    @JvmStatic fun tag(name: String): String = "$PREFIX-$name"
    @JvmStatic fun tagFor(name: String): String = tag(name)
    @JvmStatic fun getLogger(name: String): Logger = Logger(tag(name))

    class Logger(val tag: String) {
        fun log(msg: String) { Log.i(tag, msg) }
    }
}
