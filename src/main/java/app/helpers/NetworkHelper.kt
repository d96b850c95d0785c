/*
 * Reports whether the device is online and over which kind of link, using ConnectivityManager,
 * WifiManager and TelephonyManager. On Android Q and newer it reads the active network's
 * transports, and below Q it reads the older NetworkInfo state. getNetworkType builds on
 * isNetworkAvailable and isWifiConnected, and getWifiSsid builds on isWifiConnected. Most queries
 * catch exceptions and answer false or an empty string. getConnectivityManager,
 * getActiveNetworkInfo, isNetworkConnected and the telephony step of getNetworkType have no catch
 * of their own.
 */
package app.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.codec2.decryptString
import com.tk.pws.StringDecoder

object NetworkHelper {

    /**
     * Codes returned by getNetworkType; callers compare against these values, so renumbering them
     * changes what callers see.
     */
    const val TYPE_UNKNOWN = 7
    const val TYPE_NONE = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6

    // Turns a little-endian packed IPv4 address into dotted notation
    fun formatIpAddress(ipAddress: Int) =
            (ipAddress and 0xff).toString() +
                    "." +
                    (ipAddress shr 8 and 0xff).toString() +
                    "." +
                    (ipAddress shr 16 and 0xff).toString() +
                    "." +
                    (ipAddress shr 24 and 0xff).toString()

    /**
     * The service name comes from StringDecoder.decode and the result is cast without a check, so
     * a null or differently typed service throws here; the is* methods below catch that and answer
     * false.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(StringDecoder.decode(byteArrayOf(), 12)) as ConnectivityManager
    }

    // Looks for a marker in the first segment of the active network's capability description
    fun hasValidCapabilities(context: Context): Boolean {
        return try {
            val connectivityManager =
                    context.getSystemService(StringDecoder.decode(byteArrayOf(), 39)) as ConnectivityManager
            // activeNetwork exists only from API 23, so older devices get null and the method
            // returns false on the next line.
            val network =
                    if (Build.VERSION.SDK_INT >= 23) connectivityManager.activeNetwork else null

            network ?: return false
            val capDetails =
                    "${connectivityManager.getNetworkCapabilities(network)}".split(*emptyArray<String>())

            // With one segment or fewer the method answers false without looking for the marker.
            if (capDetails.size > 1) {
                // Only the capability text is lowercased; the decoded marker is compared as it
                // comes.
                capDetails[0].lowercase().contains(decryptString(byteArrayOf(), 176))
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val connectivityManager = getConnectivityManager(context)
            // On Q and newer the active network's transports decide: a network with none of
            // cellular, Wi-Fi or Ethernet, such as Bluetooth, counts as unavailable, and missing
            // capabilities give false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
                        ?: false
            } else {
                // Below Q a connected active network of any type counts as available.
                connectivityManager.activeNetworkInfo?.run { isConnected }
                        ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isMobileConnected(context: Context): Boolean {
        return try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
                    // Only the active network is inspected, so when Wi-Fi is the active network
                    // this returns false even if cellular is also up.
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
                        ?: false
            } else {
                connectivityManager.activeNetworkInfo?.run {
                    // Below Q the network must also report exactly TYPE_MOBILE, so other mobile
                    // types do not match.
                    isConnected && type == ConnectivityManager.TYPE_MOBILE
                }
                        ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isWifiConnected(context: Context): Boolean {
        return try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
                    // Same two-path check as isMobileConnected, using the Wi-Fi transport or
                    // TYPE_WIFI; getWifiSsid and getNetworkType depend on this result.
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
                        ?: false
            } else {
                connectivityManager.activeNetworkInfo?.run {
                    isConnected && type == ConnectivityManager.TYPE_WIFI
                }
                        ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        // No catch here, so a failure in getConnectivityManager reaches the caller; the result is
        // null when no network is active.
        return getConnectivityManager(context).activeNetworkInfo
    }

    @JvmStatic
    fun isNetworkConnected(context: Context):Boolean{
        // Looks the service up by class through ContextCompat, not by decoded name, and treats a
        // missing service or a missing active network as not connected.
        return ContextCompat.getSystemService(context, ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected ?: false
    }

    fun getWifiSsid(context: Context): String {
        // Returns early, without touching WifiManager, when Wi-Fi is not the active connection.
        if (!isWifiConnected(context)) return ""

        val manager = context.applicationContext
                .getSystemService(StringDecoder.decode(byteArrayOf(), 42)) as WifiManager?
        if (manager != null) {
            try {
                val info = manager.connectionInfo
                if (info != null) {
                    val list = manager.configuredNetworks
                    if (list != null) {
                        // The SSID is read from the saved configuration whose networkId equals the
                        // current connection's, not from the connection info itself.
                        for (i in list.indices) {
                            val config = list[i] ?: continue
                            if (config.networkId == info.networkId) {
                                // The decoded text is removed from the SSID; a null SSID moves on
                                // to the next configuration instead of returning.
                                return config.SSID?.replace(decryptString(byteArrayOf(), 155), "") ?: continue
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // SSID not readable; fall back to an empty name
            }
        }
        return ""
    }

    // Returns one of the TYPE_* constants above
    fun getNetworkType(context: Context): Int {
        // Order matters: no network gives TYPE_NONE, and Wi-Fi is checked before TelephonyManager,
        // so an active Wi-Fi with LTE also up returns TYPE_WIFI.
        if (!isNetworkAvailable(context)) return TYPE_NONE

        if (isWifiConnected(context)) return TYPE_WIFI

        // Neither this lookup nor the networkType read is caught, so any exception from them
        // reaches the caller.
        val telephonyManager = context.getSystemService(
                decryptString(byteArrayOf(), 94)
        ) as TelephonyManager
        // Example: NETWORK_TYPE_HSPAP maps to TYPE_3G (3) and NETWORK_TYPE_LTE to TYPE_4G (4); any
        // value not listed, including NETWORK_TYPE_UNKNOWN, gives TYPE_UNKNOWN (7).
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> TYPE_2G

            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS -> TYPE_3G

            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G

            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G

            else -> TYPE_UNKNOWN
        }
    }
}
