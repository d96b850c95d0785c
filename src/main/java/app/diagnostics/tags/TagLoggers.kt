/*
 * Info-level logger per tag; a non-empty location prefixes the message, space-separated.
 */
package app.diagnostics.tags

import android.util.Log

object TagLoggers {
    @JvmStatic fun forTag(tag: String): TagLog = TagLog(tag)

    class TagLog(val tag: String) {
        fun log(where: String, msg: String) { Log.i(tag, if (where.isEmpty()) msg else "$where $msg") }
    }
}
