package app.common.util

import android.util.Log

/** The app's storage-path owner, also the tag owner its log lines go under. */
object SavePathHolder : app.log.Logger() {
    @JvmStatic fun log(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun logMessage(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun logPrefix(tag: String, msg: String) { Log.w(tag, msg) }
}
