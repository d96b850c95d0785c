package app.monitor.core

import android.content.Context
import android.os.Build

/** Start switches: test mode, a forced consent check and the retry limit for requests. */
object AppConfig {
    var isTestMode = false
    var isEnabled = false
    private var retries = 3

    fun setRetryLimit(limit: Int) {
        retries = limit
    }

    /** Whether the app runs on an emulator, from the build's fingerprint, model and hardware. */
    fun isEmulator(context: Context): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
    }
}
