/*
 * Sends the strategy and pay handlers' debug and error lines to Android's log through one shared
 * instance.
 */
package app.alnolix.repository

import android.util.Log

/** The log context of the strategy/pay handlers. */
class SharedValueHolder private constructor() {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logError(tag: String, msg: String, e: Throwable) {
        Log.e(tag, msg, e)
    }

    companion object {
        /**
         * Exposed as a static field so Java callers reach it directly.
         */
        @JvmField
        val instance = SharedValueHolder()
    }
}
