package ads.core.slot

import android.util.Log

/** The log the network layer writes through by default: lines at android.util.Log priorities. */
class AdSlot2 private constructor() {
    fun log(message: String, level: Int, tr: Throwable?) {
        val priority = level.coerceIn(Log.VERBOSE, Log.ASSERT)
        Log.println(priority, TAG, if (tr == null) message else message + '\n' + Log.getStackTraceString(tr))
    }

    companion object {
        private const val TAG = "AdSlot"
        private val instance = AdSlot2()

        @JvmStatic
        fun getInstance(): AdSlot2 = instance
    }
}
