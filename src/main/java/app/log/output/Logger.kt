/*
 * Logs info lines as the location, a space, then the message.
 */
package app.log.output

import android.util.Log

object Logger {
    @JvmStatic fun log(tag: String, where: String, msg: String) { Log.i(tag, "$where $msg") }
}
