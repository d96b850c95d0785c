/*
 * Writes error logs tagged "<channel>-<tag>", with an optional throwable.
 */
package app.dispatch

import android.util.Log

enum class LogChannel {
    DEFAULT;

    fun error(tag: String, msg: String, t: Throwable? = null) { Log.e("$name-$tag", msg, t) }
}
