package sdk.ad.core.ui.log

import android.util.Log

/** A tagged log channel; subclasses name their tag. */
abstract class Logger {
    abstract var tag: String

    fun d(msg: String) { Log.d(tag, msg) }

    fun e(msg: String, tr: Throwable? = null) { Log.e(tag, msg, tr) }
}
