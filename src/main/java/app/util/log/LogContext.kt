package app.util.log

import android.util.Log

object LogContext {
    /** "[thread] " put before a message. */
    @JvmStatic fun prefix(): String = "[${Thread.currentThread().name}] "
}

fun Any.logInfo(msg: String) { Log.i(javaClass.simpleName, msg) }
