package app.core.data.service

import android.util.Log

/** The data services' log, written to the Android log. */
object Logger {
    @JvmField
    val provider = Provider()

    class Provider {
        fun engine(): Engine = Engine
    }

    object Engine {
        private const val TAG = "DataService"
        fun record(message: String) { Log.i(TAG, message) }
    }
}
