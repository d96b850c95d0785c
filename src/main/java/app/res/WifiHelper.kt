/*
 * Wraps the system WifiManager for status queries, saved-network lookup and connecting to a
 * network by SSID, password and security type. The manager is looked up from the application
 * context on every access. The ...2 wrappers catch any exception and return null, false or
 * WIFI_STATE_UNKNOWN instead, while the other methods let exceptions from the manager propagate.
 * connectWifi removes any saved entry for the SSID, builds a WifiConfiguration for the chosen
 * TYPE_ constant, adds and saves it, and then enables it, which also triggers a reconnect.
 * ensureWifiState toggles the radio only when it is not already in or moving toward the wanted
 * state, and opens the system settings screen when toggling fails.
 */
package app.res

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.context.AppContext
import app.codec2.decryptString
import com.tk.pws.StringDecoder

object WifiHelper {
    @JvmField
    val LOG_TAG: String = decryptString(byteArrayOf(), 17)

    /**
     * The catch also covers failures raised while resolving wifiManager itself, so callers get
     * null instead of an exception.
     */
    val connectionInfo2: WifiInfo?
        get() {
            try {
                return wifiManager.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }

    val scanResults2: List<ScanResult>?
        get() {
            try {
                return wifiManager.scanResults
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }

    /**
     * On failure this yields WIFI_STATE_UNKNOWN, which ensureWifiState treats as neither on nor
     * off, so it goes on to try setWifiEnabled2.
     */
    val wifiState2: Int
        get() = try {
            wifiManager.wifiState
        } catch (e: Exception) {
            e.printStackTrace()
            WifiManager.WIFI_STATE_UNKNOWN
        }

    fun isWifiEnabled2(): Boolean {
        try {
            return wifiManager.isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun startScan2(): Boolean {
        try {
            return wifiManager.startScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun setWifiEnabled2(enabled: Boolean): Boolean {
        try {
            return wifiManager.setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * This is resolved again on every read rather than cached. It throws NullPointerException when
     * the service lookup returns null and ClassCastException when the result is not a WifiManager;
     * only the ...2 wrappers and ensureWifiState catch these.
     */
    val wifiManager: WifiManager
        get() {
            val context = AppContext.appContext
            val systemService = context.getSystemService(decryptString(byteArrayOf(), 107))
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 12))

            return systemService as WifiManager
        }

    /**
     * With 5 levels the result is in the range 0 to 4.
     */
    fun getSignalLevel(rssi: Int): Int {
        return WifiManager.calculateSignalLevel(rssi, 5)
    }

    /**
     * findConfiguredNetwork compares saved SSIDs against this exact output, so any change to it
     * changes which networks are found.
     */
    fun quoteSsid(ssid: String): String {
        return "\"" + ssid + decryptString(byteArrayOf(), 21)
    }

    /**
     * Strips only when both ends are quotes: "\"Home\"" becomes "Home", while "\"Home" is returned
     * unchanged.
     */
    fun stripQuotes(value: String): String {
        var value1 = value
        if (value1.startsWith("\"") && value1.endsWith("\"")) {
            value1 = value1.substring(1, value1.length - 1)
        }
        return value1
    }

    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(ssid: String): WifiConfiguration? {
        val quotedSsid = quoteSsid(ssid)
        val manager = wifiManager
        val configuredNetworks = manager.configuredNetworks
        if (configuredNetworks == null) return null
        for (configuredNetwork in configuredNetworks) {
            if (configuredNetwork.SSID == quotedSsid) return configuredNetwork
        }
        return null
    }

    /**
     * The ssid argument must be unquoted, since only the connected name is passed through
     * stripQuotes. isWifiEnabled is read without a try, so a failing manager throws here instead
     * of returning false.
     */
    fun isConnectedTo(ssid: String): Boolean {
        val manager = wifiManager

        if (!manager.isWifiEnabled) {
            return false
        }

        val connectionInfo = connectionInfo2 ?: return false
        // WifiInfo.SSID is in double-quotes
        val connectedNetwork = connectionInfo.ssid
        return stripQuotes(connectedNetwork) == ssid
    }

    /**
     * When no saved entry matches, this logs an error and returns false. connectWifi relies on
     * that and carries on.
     */
    fun removeConfiguredNetwork(ssid: String): Boolean {
        val conf = findConfiguredNetwork(ssid)
        if (conf != null) {
            return removeNetwork(conf.networkId)
        }
        Logger.logError(decryptString(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 169) + ssid)
        return false
    }

    /**
     * saveConfiguration runs only after a successful removal, so a failed removal leaves the
     * stored configuration untouched.
     */
    fun removeNetwork(networkId: Int): Boolean {
        val manager = wifiManager

        if (manager.removeNetwork(networkId)) {
            manager.saveConfiguration()
            return true
        }

        Logger.logError(decryptString(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 140))
        return false
    }

    /**
     * The true argument asks the system to disable the other saved networks. reconnect is called
     * even when enabling fails, and only the result of enableNetwork is returned.
     */
    fun enableNetwork(networkId: Int): Boolean {
        val manager = wifiManager
        val enable = manager.enableNetwork(networkId, true)

        manager.reconnect()

        return enable
    }

    fun disconnectWifi(): Boolean {
        return wifiManager.disconnect()
    }

    fun connectConfiguredNetwork(ssid: String): Boolean {
        val conf = findConfiguredNetwork(ssid)
        if (conf != null) {
            return enableNetwork(conf.networkId)
        }
        Logger.logError(StringDecoder.decode(byteArrayOf(), 153), decryptString(byteArrayOf(), 2) + ssid)
        return false
    }

    /**
     * Every allowed-set is cleared first, so only the bits set by the matching branch remain. The
     * SSID and password are wrapped in literal double quotes, the form WifiConfiguration uses for
     * plain-text names and passphrases. An authType outside the four constants matches no branch
     * and returns a configuration with only the SSID set.
     */
    private fun buildConfiguration(ssid: String, password: String, authType: Int): WifiConfiguration {
        val wifiConfig = WifiConfiguration()
        wifiConfig.allowedAuthAlgorithms.clear()
        wifiConfig.allowedGroupCiphers.clear()
        wifiConfig.allowedKeyManagement.clear()
        wifiConfig.allowedPairwiseCiphers.clear()
        wifiConfig.allowedProtocols.clear()

        wifiConfig.SSID = "\"$ssid\""

        // Set security parameters based on security type (open/WEP/WPA/WPA2)
        when (authType) {
            // An open network has an empty key slot and no key management.
            TYPE_OPEN -> {
                wifiConfig.wepKeys[0] = ""
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.wepTxKeyIndex = 0
            }
            // The WEP branch uses shared-key authentication with key index 0 and allows both WEP
            // key lengths together with CCMP and TKIP as group ciphers.
            TYPE_WEP -> {
                wifiConfig.hiddenSSID = true

                wifiConfig.wepKeys[0] = "\"$password\""
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)

                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)

                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.wepTxKeyIndex = 0
            }
            // The WPA branch allows only TKIP and the WPA protocol, with a pre-shared key.
            TYPE_WPA -> {
                wifiConfig.hiddenSSID = true
                wifiConfig.preSharedKey = "\"$password\""

                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)

                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)

                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)

                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)

                wifiConfig.status = WifiConfiguration.Status.ENABLED
            }
            // Unlike the WPA branch, this allows CCMP and TKIP for both group and pairwise ciphers
            // and sets no protocol bit.
            TYPE_WPA2 -> {
                wifiConfig.hiddenSSID = true
                wifiConfig.preSharedKey = "\"$password\""

                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)

                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)

                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)

                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)

                wifiConfig.status = WifiConfiguration.Status.ENABLED
            }
        }

        return wifiConfig
    }

    /**
     * With enable true and a state of ENABLING, this returns true without calling the manager.
     * With a state of DISABLED, it calls setWifiEnabled2(true); if that returns false, the
     * settings screen opens and the result is false. setWifiEnabled2 already catches its own
     * errors, so this catch mainly covers openWifiSettings.
     */
    fun ensureWifiState(enable: Boolean): Boolean {
        try {
            val wifiState = wifiState2
            if (enable && (wifiState == WifiManager.WIFI_STATE_ENABLED || wifiState == WifiManager.WIFI_STATE_ENABLING)
                    || !enable && (wifiState == WifiManager.WIFI_STATE_DISABLED || wifiState == WifiManager.WIFI_STATE_DISABLING)) {
                return true
            }

            // Fall back to the system Wi-Fi settings when the state cannot be changed directly
            if (!setWifiEnabled2(enable))
            {
                openWifiSettings()
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than from an Activity.
     */
    fun openWifiSettings() {
        val intent = Intent(decryptString(byteArrayOf(), 47))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.appContext.startActivity(intent)
    }

    /**
     * The password is masked as *** in the log. Because any saved entry for the SSID is removed
     * first, a new password or security type replaces the old settings rather than adding a second
     * entry.
     */
    fun connectWifi(ssid: String, password: String, authType: Int): Boolean {
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 176), decryptString(byteArrayOf(), 35) + ssid + StringDecoder.decode(byteArrayOf(), 191) + "***" + StringDecoder.decode(byteArrayOf(), 30) + authType)

        val wm = wifiManager

        removeConfiguredNetwork(ssid)

        // addNetwork returns -1 when the system rejects the configuration. In that case nothing is
        // saved or enabled.
        val conId = wm.addNetwork(buildConfiguration(ssid, password, authType))
        if (conId == -1) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 2), StringDecoder.decode(byteArrayOf(), 117))
            return false
        }


        wm.saveConfiguration()

        return enableNetwork(conId)
    }

    /**
     * These values select the branch in buildConfiguration and are the values callers should pass
     * as authType to connectWifi.
     */
    const val TYPE_OPEN = 1
    const val TYPE_WEP = 2
    const val TYPE_WPA = 3
    const val TYPE_WPA2 = 4
}
