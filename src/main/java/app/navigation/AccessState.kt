/*
 * Answers yes/no questions by reading the current remote config and the activity tracker. It holds
 * no state of its own, so each call reflects whatever values are live at that moment.
 */
package app.navigation

import app.codec2.decryptString
import app.config.remote.ConfigReader
import app.monitor.core.ActivityTracker
import com.tk.pws.StringDecoder

/**
 * Read-only state checks backed by the remote config and the activity tracker.
 */
object AccessState {

    fun isPremium(): Boolean {
        return ActivityTracker.isActivityResumed()
    }

    fun isSessionExpired(): Boolean {
        val config = ConfigReader.getCurrentConfig()
        // A config that is absent and one that reports no content both count as expired, so
        // hasAccess is also true before any usable config loads.
        return config == null || !config.hasContent()
    }

    fun hasAccess(): Boolean {
        return isPremium() || isSessionExpired()
    }

    fun isValueMissing(): Boolean {
        val value = ConfigReader.getValue(
            StringDecoder.decode(byteArrayOf(35, 120, -77, 93), 130)
        )
        // An empty value and a value equal to the second decoded string both count as missing.
        return value.isEmpty() || value == StringDecoder.decode(byteArrayOf(61, -77, 119, 24), 219)
    }

    fun isStateEqual(): Boolean {
        return ConfigReader.getValue(
            StringDecoder.decode(byteArrayOf(122, -14, 10, -30), 21)
        ) == decryptString(byteArrayOf(-8, 68), 189)
    }
}
