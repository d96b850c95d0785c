/*
 * Builds and caches a device description string, and separately reports whether a VPN transport is
 * in use. systemInfo() computes the string once. When DeviceProps reports a brand match and yields
 * a non-empty fallback property, the result is a decoded prefix plus that property. Otherwise
 * describeCode maps the running SDK level to a label. The value is kept in defaultCode and
 * returned on later calls, while hasNetwork queries ConnectivityManager afresh on each call.
 */
package app.ad.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.codec2.decryptString
import app.device.DeviceProps
import com.tk.pws.StringDecoder

object SystemInfo {

    /**
     * Empty means not yet computed. Nothing clears it once set, so the first non-empty value is
     * kept for the life of the process.
     */
    private var defaultCode = ""
    fun systemInfo(): String {
        // The unlocked check lets calls skip the monitor once a value is cached, and the
        // computation itself runs while holding this object's lock.
        if (defaultCode.isEmpty()) {
            synchronized(this) {
                if (DeviceProps.instance.isBrandMatch()) {
                    val result = DeviceProps.instance.readFallbackProperty()
                    // A null or empty fallback leaves defaultCode empty, so the SDK-based branch
                    // below supplies the value instead.
                    if (!result.isNullOrEmpty()) {
                        defaultCode = StringDecoder.decode(byteArrayOf(), 86) + result
                    }
                }
                // This is reached when the brand does not match or its property gave nothing.
                if (defaultCode.isEmpty()) {
                    defaultCode = describeCode(Build.VERSION.SDK_INT)
                }
            }
        }
        return defaultCode
    }


    /** Whether a VPN transport is in use (active network, or any network before API 23). */
    @SuppressLint("MissingPermission")
    fun hasNetwork(context: Context): Boolean {
        // If the permission named by the decoded string is not granted, the method answers false
        // without touching network state.
        if (ContextCompat.checkSelfPermission(
                context,
                decryptString(byteArrayOf(), 150)
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        } else {
            try { return (context.getSystemService(
                                decryptString(
                                    byteArrayOf(52, 52, 122, 103, 103, 43, 54, 122, 49, 82, 100, 66, 82, 65, 76, 105, 10),
                                    244
                                )
                            ) as ConnectivityManager).run {
                                // activeNetwork exists only from API 23, so older devices count
                                // any network with a VPN transport, while newer ones check only
                                // the active network.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    allNetworks.any { network ->
                                        getNetworkCapabilities(network)?.hasTransport(
                                            NetworkCapabilities.TRANSPORT_VPN) ?: false
                                    }
                                } else getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
                            }
            } catch (e: Throwable) {  }
            // Any throwable, such as a failed service lookup or cast, also ends here with false.
            return false;
        }
    }

    /**
     * Maps an SDK level to a label. Example: 30 picks the key-192 decode, and the result is the
     * key-15 prefix plus that label. An unlisted level such as 15 gives an empty apiCode and
     * returns the key-232 string.
     */
    fun describeCode(code: Int): String {
        val apiCode = when (code) {
            16 -> decryptString(byteArrayOf(), 177)
            17 -> StringDecoder.decode(byteArrayOf(), 224)
            18 -> StringDecoder.decode(byteArrayOf(), 85)
            19 -> decryptString(byteArrayOf(), 125)
            20 -> StringDecoder.decode(byteArrayOf(), 64)
            21 -> decryptString(byteArrayOf(), 47)
            22 -> StringDecoder.decode(byteArrayOf(), 133)
            23 -> StringDecoder.decode(byteArrayOf(), 196)
            24 -> StringDecoder.decode(byteArrayOf(), 80)
            25 -> StringDecoder.decode(byteArrayOf(), 234)
            26 -> StringDecoder.decode(byteArrayOf(), 135)
            27 -> decryptString(byteArrayOf(), 197)
            28 -> StringDecoder.decode(byteArrayOf(), 231)
            29 -> decryptString(byteArrayOf(), 215)
            30 -> StringDecoder.decode(byteArrayOf(), 192)
            31 -> decryptString(byteArrayOf(), 211)
            32 -> StringDecoder.decode(byteArrayOf(), 201)
            33 -> decryptString(byteArrayOf(), 177)
            else -> ""
        }
        // This is tested first, so a level such as 34 returns the key-214 string and never reaches
        // the empty check or the prefix.
        return if (code > 33) decryptString(byteArrayOf(), 214)
        else if (apiCode.isEmpty()) decryptString(byteArrayOf(), 232) else StringDecoder.decode(byteArrayOf(), 15) + apiCode
    }
}
