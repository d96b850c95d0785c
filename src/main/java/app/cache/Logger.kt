package app.cache

import android.util.Log

/** Logging of the cache pages, written to the Android log. */
object Logger {
    @JvmField
    val provider = Provider()

    class Provider {
        val logger: Sink get() = Sink
        fun logger(): Sink = Sink
        fun get(): Sink = Sink
    }

    object Sink {
        private const val TAG = "CachePages"
        fun warnMessage(message: String) { Log.w(TAG, message) }
        fun d(message: String) { Log.d(TAG, message) }
        fun log(message: String) { Log.i(TAG, message) }
    }
}
