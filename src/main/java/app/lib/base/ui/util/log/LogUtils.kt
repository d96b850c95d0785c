/*
 * Makes tag-bound loggers that write each message through Log.i.
 */
package app.lib.base.ui.util.log

import android.util.Log

object LogUtils {
    @JvmStatic fun getLogger(tag: String): TagLogger = TagLogger(tag)

    class TagLogger(val tag: String) {
        fun log(msg: String) { Log.i(tag, msg) }
    }
}
