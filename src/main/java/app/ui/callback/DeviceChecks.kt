/*
 * Decides per device whether a feature applies, using AndroidVersion checks, the SDK level and a
 * mask string from the remote config. hasFlagEnabled picks a config string by device type, indexes
 * it with an SDK-derived code and treats '1' as on. It falls back to shouldSkip when there is no
 * string or no character at that index.
 */
package app.ui.callback

import android.os.Build
import app.config.remote.ConfigReader
import app.platform.device.version.AndroidVersion
import app.resource.xml.SystemProperties
import com.tk.pws.StringDecoder
import java.util.Locale

object DeviceChecks {
    @JvmStatic
    val isSupported: Boolean
        get() {
            // Android6 devices pass at once, Android10 devices pass only on SDK Q or later, and
            // all other devices fail.
            if (AndroidVersion.isAndroid6) {
                return true
            }
            if (AndroidVersion.isAndroid10) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    return false
                }

                return true
            }
            return false
        }

    private fun resolveString(): String? {
        val cfg = ConfigReader.getCurrentConfig()?.thumbnailRef
        // The first matching device check picks the string. A null config or no matching check
        // gives null.
        return when {
            AndroidVersion.isAndroid6 -> cfg?.e2Text
            AndroidVersion.isAndroid7 -> cfg?.tertiaryText
            AndroidVersion.isAndroid8 -> cfg?.primaryText
            AndroidVersion.isAndroid10 -> cfg?.secondaryText
            else -> null
        }
    }

    @get:JvmStatic
    val isBlockedDevice: Boolean
        get() {
            if (AndroidVersion.isAndroid8) {
                // On SDK O or lower, or when the lowercased system version contains the decoded
                // marker, this branch returns false.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                    return false
                }
                val ver =
                    SystemProperties().systemVersion.lowercase(Locale.getDefault())
                if (ver.contains(StringDecoder.decode(byteArrayOf(), 50))) {
                    return false
                }
            }

            // The flag is read, but it does not change the result.
            if (hasFlagEnabled) {
            }

            return false
        }

    /**
     * For example, SDK 28 (P) gives 3, SDK 29 gives 4, SDK 31 gives 4 + 2 = 6, and anything below
     * 24 gives 0.
     */
    private fun resolveVersionCode(): Int {
        val sdk = Build.VERSION.SDK_INT
        if (sdk < Build.VERSION_CODES.N) {
            return 0
        }

        // Map SDK 24 and above to flag indexes 1 and above.
        return when (sdk) {
            Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> 1
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> 2
            Build.VERSION_CODES.P -> 3
            Build.VERSION_CODES.Q -> 4
            else -> 4 + (sdk - Build.VERSION_CODES.Q)
        }
    }

    /**
     * This is true for devices that are neither Android7 nor Android6, so without a usable mask
     * those two default to off and all others to on.
     */
    private fun shouldSkip(): Boolean = !(AndroidVersion.isAndroid7 || AndroidVersion.isAndroid6)

    @get:JvmStatic
    val hasFlagEnabled: Boolean
        get() {
            val s = resolveString()
            if (s != null) {
                // The string is a mask; read the character for this SDK level.
                val chars = s.toCharArray()
                val code = resolveVersionCode()
                // For example, the mask "01101" on SDK 29 gives code 4, and chars[4] is '1', so
                // the flag is on. A mask shorter than code + 1 falls through to the default.
                if (code in chars.indices) {
                    return chars[code] == '1'
                }
            }
            // No usable flag for this device.
            return shouldSkip()
        }
}
