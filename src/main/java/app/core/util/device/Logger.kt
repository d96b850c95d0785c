/*
 * i and info log at info level, e and error at error; instance simply returns this object.
 */
package app.core.util.device

import android.util.Log

object Logger {
    val instance: Logger get() = this
    @JvmStatic fun i(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun e(tag: String, msg: String) { Log.e(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String) { Log.e(tag, msg) }
}
