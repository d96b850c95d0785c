/*
 * Answers connectivity questions: whether Wi-Fi, mobile or any network is active, the current
 * Wi-Fi details and SSID, whether one of two named interfaces is up, and a coarse network-type
 * code. The system services are looked up again through AppContextHolder on every read, using
 * service names decoded at run time. On API 29 and later, the checks read the NetworkCapabilities
 * of the active network. Older releases use NetworkInfo instead. Most properties catch exceptions
 * and answer false or null, so callers cannot tell an error from "not connected".
 */
package app.common.util

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

object NetworkStatus {
    /**
     * These codes are what getNetworkType3 returns. Their values are distinct except that 4 is
     * shared by WIFI_TYPE_NONE and the literal returned for radio type 13.
     */
    const val NETWORK_TYPE_2G = 2

    const val NETWORK_TYPE_3G = 3

    const val NETWORK_TYPE_NONE = 1

    const val NETWORK_TYPE_OTHER = 7

    const val NETWORK_TYPE_MOBILE = 5

    const val WIFI_TYPE_NONE = 4

    const val NETWORK_TYPE_WIFI = 6

    val connectivityManager: ConnectivityManager
        get() {
            // A fresh lookup happens on every read. The cast throws if the lookup returns null or
            // a different service, and the connectivity checks below catch that.
            val manager = AppContextHolder.getAppInstance().getSystemService(
                decryptString(byteArrayOf(), 159)
            )
            return manager as ConnectivityManager
        }

    val wifiManager: WifiManager
        get() {
            // Unlike connectivityManager, this lookup goes through applicationContext.
            val manager = AppContextHolder.getAppInstance().applicationContext.getSystemService(
                StringDecoder.decode(byteArrayOf(), 246)
            )
            return manager as WifiManager
        }

    val isWifiConnected: Boolean
        get() {
            try {
                val connectivityManager = connectivityManager
                // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI. A null network or null
                // capabilities falls through the safe call to false.
                if (Build.VERSION.SDK_INT >= 29) {
                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    return networkCapabilities?.hasTransport(1) == true
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // On older releases, type 1 is ConnectivityManager.TYPE_WIFI, and the network
                    // must also report isConnected.
                    return networkInfo != null && networkInfo.isConnected && networkInfo.type == 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

    val isMobileConnected: Boolean
        get() {
            try {
                val connectivityManager = connectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    // This follows the same pattern as isWifiConnected, using 0, the cellular
                    // value, for both the transport and the legacy type.
                    return networkCapabilities?.hasTransport(0) == true
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    return networkInfo != null && networkInfo.isConnected && networkInfo.type == 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

    /** The callers' call form of [isNetworkConnected]. */
    @JvmName("networkConnected")
    fun isNetworkConnected(): Boolean = isNetworkConnected

    val isNetworkConnected: Boolean
        get() {
            try {
                val connectivityManager = connectivityManager
                if (Build.VERSION.SDK_INT >= 29) {
                    val network = connectivityManager.activeNetwork
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    // Cellular, Wi-Fi or transport 3 (Ethernet) counts as connected, so a network
                    // with only other transports is false here. The pre-29 branch accepts any
                    // connected type.
                    return networkCapabilities?.hasTransport(0) == true || networkCapabilities?.hasTransport(1) == true || networkCapabilities?.hasTransport(3) == true
                } else {
                    val networkInfo = connectivityManager.activeNetworkInfo
                    return networkInfo != null && networkInfo.isConnected
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

    val wifiInfo: WifiInfo?
        get() {
            try {
                // Any exception here becomes null, which wifiSsid then turns into an empty SSID.
                return wifiManager.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

    val wifiSsid: String
        get() {
            val wifiInfo = wifiInfo
            // WifiInfo reports UTF-8 SSIDs wrapped in double quotes, so "\"Home\"" becomes Home. A
            // null ssid is treated as empty.
            return if (wifiInfo == null) "" else trimQuotes(wifiInfo.ssid ?: "")
        }

    val activeNetworkInfo3: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    fun trimQuotes(str: String): String {
        // Char(34) is the double quote. Only a pair at both ends is removed, so "\"ab\"" gives ab
        // while "\"ab" is returned unchanged.
        return if (str.startsWith(Char(34)) && str.endsWith(Char(34))) str.substring(
            1,
            str.length - 1
        ) else str
    }

    // Turns a little-endian IPv4 int into dotted notation.
    fun formatIpAddress(i: Int): String {
        return "" + (i and 0xFF) + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF) + "." + (i shr 24 and 0xFF)
    }

    val hasUpWlanInterface: Boolean
        get() {
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                // Interfaces must be up, have at least one address, and carry one of the two
                // decoded names. Throwable is caught, so even errors answer false.
                if (networkInterfaces == null) {
                    return false
                }
                val networkInterfaceList: List<NetworkInterface> = Collections.list(networkInterfaces)
                for (networkInterface in networkInterfaceList) {
                    if (networkInterface.isUp && networkInterface.interfaceAddresses.size != 0 && (decryptString(byteArrayOf(), 253) == networkInterface.name || StringDecoder.decode(byteArrayOf(), 29) == networkInterface.name)) {
                        return true
                    }
                }
                return false
            } catch (e: Throwable) {
                e.printStackTrace()
                return false
            }
        }

    @RequiresPermission(value = "android.permission.READ_PHONE_STATE")
    fun getNetworkType3(): Int {
        // The order of checks matters: no connection gives NETWORK_TYPE_NONE first, and Wi-Fi
        // takes priority over any radio before TelephonyManager is consulted.
        if (!isNetworkConnected) {
            return NETWORK_TYPE_NONE
        }
        if (isWifiConnected) {
            return NETWORK_TYPE_WIFI
        }
        val systemService = AppContextHolder.getAppInstance().getSystemService(
            StringDecoder.decode(byteArrayOf(), 46)
        )
        // This maps TelephonyManager radio codes: 2 gives NETWORK_TYPE_2G, 8 gives
        // NETWORK_TYPE_3G, 13 gives the literal 4, 20 gives NETWORK_TYPE_MOBILE, and anything
        // else, including 0, gives NETWORK_TYPE_OTHER.
        return when ((systemService as TelephonyManager).networkType) {
            1, 2, 4, 7, 11 -> NETWORK_TYPE_2G
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> NETWORK_TYPE_3G
            13 -> 4
            20 -> NETWORK_TYPE_MOBILE
            else -> NETWORK_TYPE_OTHER
        }
    }

}
