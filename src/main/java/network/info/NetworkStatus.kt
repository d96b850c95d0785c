/*
 * Reports the device's current connection as a short label and caches that label until a network
 * callback or an explicit clear resets it. getCurrentNetworkType checks permission first, then
 * overall connectivity, then Wi-Fi. Only after those checks does it ask resolveNetworkType to map
 * the telephony network type onto one of several decoded labels. NetworkChangeCallback clears the
 * cache on each availability, capability or loss event, so the next query recomputes the label.
 * registerNetworkCallback keeps its callback in callbackHolder, and unregisterNetworkCallback has
 * nothing to remove until that call has run.
 */
package network.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.codec2.decryptString
import app.log3.Logger
import app.config3.AppManager
import com.tk.pws.StringDecoder

object NetworkStatus {
    val instance: NetworkStatus get() = this

    /**
     * Empty means nothing is cached. getCurrentNetworkType stores every label it returns here,
     * including the one it returns after an exception.
     */
    private var cachedNetworkType = ""
    private val callbackHolder = object {
        var callback: NetworkChangeCallback? = null
    }

    @SuppressLint("MissingPermission")
    private fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        // On API 23 and above the active network's capabilities decide. Older releases fall back
        // to the deprecated per-type NetworkInfo, which also counts a connection that is still
        // being set up.
        return if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            networkInfo?.isConnectedOrConnecting == true
        }
    }

    @SuppressLint("MissingPermission")
    private fun isNetworkConnected(connectivityManager: ConnectivityManager?): Boolean {
        if (connectivityManager == null) return false
        // On API 23 and above a network counts as connected only when its capabilities pass
        // hasActiveTransport. A missing active network or missing capabilities gives false.
        return if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities != null && hasActiveTransport(capabilities)
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }

    @SuppressLint("MissingPermission")
    private fun resolveNetworkType(context: Context, telephonyManager: TelephonyManager?, connectivityManager: ConnectivityManager?): String {
        // On API R and above, dataNetworkType is read only when a permission check passes or the
        // app has carrier privileges. Otherwise the deprecated networkType is tried, and any
        // exception from it becomes NETWORK_TYPE_UNKNOWN. A null telephonyManager also gives
        // UNKNOWN.
        val networkType = telephonyManager?.let { manager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && (SystemInfo.hasPermission(context, decryptString(byteArrayOf(), 255))
                    || manager.hasCarrierPrivileges())
            ) {
                manager.dataNetworkType
            } else {
                try {
                    @Suppress("DEPRECATION")
                    manager.networkType
                } catch (e: Exception) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN
                }
            }
        } ?: TelephonyManager.NETWORK_TYPE_UNKNOWN

        // An unknown type on API R and above returns a fixed decoded label at once and skips the
        // mapping below. On older releases the active NetworkInfo subtype is used instead.
        val effectiveType = when {
            networkType != TelephonyManager.NETWORK_TYPE_UNKNOWN -> networkType
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> return StringDecoder.decode(byteArrayOf(), 39)
            else -> {
                @Suppress("DEPRECATION")
                connectivityManager?.activeNetworkInfo?.subtype ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
            }
        }

        // Groups radio technologies into tiers. EDGE, GPRS, CDMA, 1xRTT and IDEN share a label
        // with any unlisted type, the UMTS/EVDO/HSPA family gets a second label, LTE, IWLAN and 19
        // a third, and NR its own. For example, NETWORK_TYPE_HSPAP lands in the second group.
        return when (effectiveType) {
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> decryptString(byteArrayOf(), 133)
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD -> StringDecoder.decode(byteArrayOf(), 181)
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN,
            // 19 has no public constant in the SDK
            19 -> StringDecoder.decode(byteArrayOf(), 14)
            TelephonyManager.NETWORK_TYPE_NR -> StringDecoder.decode(byteArrayOf(), 62)
            else -> decryptString(byteArrayOf(), 133)
        }
    }

    /**
     * True when any listed transport is present or the network is validated, so a validated
     * network on an unlisted transport still counts. Null capabilities or a release below Lollipop
     * give false.
     */
    @SuppressLint(value = ["ObsoleteSdkInt", "WrongConstant"])
    fun hasActiveTransport(capabilities: NetworkCapabilities?): Boolean {
        // transport 7 has no public constant in the SDK
        return capabilities != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(
            7) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }

    /**
     * Makes the next getCurrentNetworkType call recompute the label instead of returning the
     * cached one.
     */
    fun clearCachedNetworkType() {
        cachedNetworkType = ""
    }

    /**
     * Without the permission no callback is registered, so the cache is then reset only by
     * explicit clearCachedNetworkType calls. Any exception during registration is swallowed by
     * runCatching.
     */
    fun registerNetworkCallback(context: Context) {
        if (!hasNetworkStatePermission(context)) {
            return
        }
        runCatching {
            val callback = NetworkChangeCallback()
            // Kept so that unregisterNetworkCallback can later remove this same instance.
            callbackHolder.callback = callback
            // The request is built with no added constraints.
            val request = NetworkRequest.Builder()
                .build()

            (context.getSystemService(StringDecoder.decode(byteArrayOf(), 152)) as? ConnectivityManager)?.registerNetworkCallback(request, callback)
        }
    }

    /**
     * Does nothing when no callback is held. After removing the callback it empties the holder, so
     * a second call is a no-op.
     */
    fun unregisterNetworkCallback(context: Context) {
        callbackHolder.callback?.let {
            (context.getSystemService(StringDecoder.decode(byteArrayOf(), 166)) as? ConnectivityManager)?.unregisterNetworkCallback(it)
            callbackHolder.callback = null
        }
    }

    fun getCurrentNetworkType(context: Context): String {
        return try {
            // A cached non-empty label is returned unless it equals one specific decoded label, in
            // which case detection runs again. The checks below run in order: permission,
            // connectivity, Wi-Fi, then cellular, so a Wi-Fi connection never reaches the
            // telephony lookup.
            if (!TextUtils.isEmpty(cachedNetworkType) && decryptString(byteArrayOf(), 208) != cachedNetworkType
            ) {
                return cachedNetworkType
            }
            if (!hasNetworkStatePermission(context)) {
                cachedNetworkType = decryptString(byteArrayOf(), 28)
                return cachedNetworkType
            }
            // The cast is unchecked. If the service is missing or of another type, the exception
            // lands in the catch below.
            val connectivityManager = context.getSystemService(decryptString(byteArrayOf(), 12)) as ConnectivityManager
            if (!isNetworkConnected(connectivityManager)) {
                cachedNetworkType = StringDecoder.decode(byteArrayOf(), 44)
                return cachedNetworkType
            }
            if (isWifiConnected(connectivityManager)) {
                cachedNetworkType = decryptString(byteArrayOf(), 49)
                return cachedNetworkType
            }
            // As above, a failed cast here is caught below and yields the fallback label.
            val telephonyManager = context.getSystemService(decryptString(byteArrayOf(), 1)) as TelephonyManager
            cachedNetworkType = resolveNetworkType(context, telephonyManager, connectivityManager)
            cachedNetworkType
        } catch (e: Exception) {
            // Any exception stores and returns a dedicated fallback label, which stays cached
            // until something clears it.
            cachedNetworkType = StringDecoder.decode(byteArrayOf(), 41)
            cachedNetworkType
        }
    }

    /**
     * Checks a single permission through ContextCompat; the permission's name is decoded at call
     * time.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, decryptString(byteArrayOf(), 62)) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun isConnectedSafely(context: Context): Boolean {
        // Without the permission the method answers true and checks nothing. With the permission,
        // any failure in the lookup gives false.
        if (!hasNetworkStatePermission(context)) {
            return true
        }
        return runCatching {
            val connectivityManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), 181)) as ConnectivityManager
            isNetworkConnected(connectivityManager)
        }.getOrDefault(false)
    }

    /**
     * Each event only drops the cached label and logs through Logger. The new type is not computed
     * here; it is worked out on the next getCurrentNetworkType call.
     */
    class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            clearCachedNetworkType()
            Logger.log(AppManager.holder.getInstance().getBridgeInfo(), decryptString(byteArrayOf(), 8),
                StringDecoder.decode(byteArrayOf(), 7))
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            clearCachedNetworkType()
            Logger.log(AppManager.holder.getInstance().getBridgeInfo(), StringDecoder.decode(byteArrayOf(), 183),
                StringDecoder.decode(byteArrayOf(), 84))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            clearCachedNetworkType()
            Logger.log(AppManager.holder.getInstance().getBridgeInfo(), StringDecoder.decode(byteArrayOf(), 71),
                decryptString(byteArrayOf(), 126))
        }
    }
}
