package app.main.core.log

import android.util.Log
import app.log3.AppLogger

/** The pages' log: [console] prints to the Android log, [persistent] writes through the app's file log. */
object AppLog {
    private const val TAG = "AppLog"

    @JvmStatic
    fun console(): Console = Console

    @JvmStatic
    fun persistent(): Persistent = Persistent

    object Console {
        fun print(message: String) {
            Log.d(TAG, message)
        }
    }

    object Persistent {
        fun write(message: String) {
            AppLogger.getInstance().log(Log.INFO, TAG, message, null)
        }
    }
}
