/*
 * Adapts the WifiSource interface onto the static WifiHelper, NetworkHelper, HostProbe and
 * DeviceIdReader helpers, running each blocking call on Dispatchers.IO and returning its result to
 * the suspended caller. One shared instance comes from getInstance and is created lazily on first
 * use. getConnectionInfo maps a numeric network type to a ConfigValue and reads live link details
 * only for type 6. connectTo first calls isScanning, which disconnects the current Wi-Fi, before
 * it connects, so that call order matters.
 */
package app.delay

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.text.TextUtils
import app.codec2.decryptString
import app.core.util.device.DeviceIdReader
import app.core.util.device.HostProbe
import app.core.util.device.Logger
import app.core.wifi.api.source.WifiSource
import app.res.NetworkHelper
import app.res.WifiHelper
import app.state.holder.ConfigValue
import app.state.holder.WifiNetwork
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no instance state, so every method's result depends only on the helper objects it calls.
 */
class WifiScanner : WifiSource {

    companion object {
        /**
         * The lazy delegate builds the instance once, synchronized by default, the first time
         * getInstance is called.
         */
        private val lazyInstance by lazy { WifiScanner() }
        fun getInstance(): WifiScanner = lazyInstance

        @JvmField
        val tag= decryptString(byteArrayOf(), 171)
    }

    /**
     * Returns whatever HostProbe.ping reports rather than reading any Wi-Fi adapter state.
     */
    override suspend fun isWifiEnabled(): Boolean = withContext(Dispatchers.IO) {
        HostProbe.ping()
    }

    @SuppressLint("HardwareIds")
    override suspend fun getConnectionInfo(): ConfigValue {
        Logger.instance.error(StringDecoder.decodeStr(byteArrayOf(), 17),
            StringDecoder.decodeStr(byteArrayOf(), 150))
        // These defaults live outside withContext, so if the lookup throws partway through, any
        // fields already set still reach the returned ConfigValue; with no progress the result is
        // DISCONNECTED, empty strings and signal 0.
        var actionName = ConfigValue.ItemActionType.DISCONNECTED
        var ssid = ""
        var signal = 0
        var ip = ""
        var speed = ""
        var mac = ""

        return withContext(Dispatchers.IO) {
            try {

                val connectType = NetworkHelper.INSTANCE.networkType
                // Types 1 to 5 set only a label and an action type and leave the other fields at
                // their defaults, so type 3, for example, yields CELLULAR_4G with empty ip, speed
                // and mac and signal 0.
                when (connectType) {
                    1 -> {
                        ssid = StringDecoder.decodeStr(byteArrayOf(), 43)
                        actionName = ConfigValue.ItemActionType.DISCONNECTED
                    }
                    2 -> {
                        ssid = decryptString(byteArrayOf(), 34)
                        actionName = ConfigValue.ItemActionType.CELLULAR_2G
                    }
                    3 -> {
                        ssid = StringDecoder.decodeStr(byteArrayOf(), 216)
                        actionName = ConfigValue.ItemActionType.CELLULAR_4G
                    }
                    4 -> {
                        ssid = StringDecoder.decodeStr(byteArrayOf(), 16)
                        actionName = ConfigValue.ItemActionType.OTHER
                    }
                    5 -> {
                        ssid = StringDecoder.decodeStr(byteArrayOf(), 184)
                        actionName = ConfigValue.ItemActionType.WIFI
                    }
                    6 -> {
                        // If connectionInfo2 is null, the action type is still WIFI_CONNECTED, but
                        // ssid, ip, speed and mac stay empty.
                        val wifiInfo = WifiHelper.connectionInfo2
                        if (wifiInfo != null) {
                            ssid = WifiHelper.stripQuotes(wifiInfo.ssid ?: "")
                            // One fixed SSID value is swapped for a fixed label.
                            if(ssid== decryptString(byteArrayOf(), 239)) ssid=StringDecoder.decodeStr(byteArrayOf(), 210)
                            signal = WifiHelper.getSignalLevel(wifiInfo.rssi)
                            ip = NetworkHelper.INSTANCE.formatIpAddress(wifiInfo.ipAddress)
                            speed = "${wifiInfo.linkSpeed}${decryptString(byteArrayOf(), 163)}"
                            // The device id is preferred, and the Wi-Fi info's MAC is used only
                            // when getDeviceId returns null.
                            mac = DeviceIdReader.getDeviceId() ?: wifiInfo.macAddress
                        }
                        actionName = ConfigValue.ItemActionType.WIFI_CONNECTED
                    }
                    else -> {
                        ssid = decryptString(byteArrayOf(), 246)
                        actionName = ConfigValue.ItemActionType.UNKNOWN
                    }
                }
            } catch (e: Exception) {
                // keep whatever was collected before the failure
            }

            ConfigValue(actionName, ssid, ip, speed, mac, signal)
        }
    }

    /**
     * Returns the result of WifiHelper.disconnectWifi, and connectTo relies on this call to drop
     * the current link.
     */
    override suspend fun isScanning(): Boolean {
        Logger.instance.error(decryptString(byteArrayOf(), 61), decryptString(byteArrayOf(), 111))
        return withContext(Dispatchers.IO) {
            WifiHelper.disconnectWifi()
            }
    }

    override suspend fun connectTo(network: WifiNetwork, password: String): Boolean {
        Logger.instance.error(decryptString(byteArrayOf(), 239),StringDecoder.decodeStr(byteArrayOf(), 249))
        // drop the current connection before connecting to the new network
        isScanning()
        return withContext(Dispatchers.IO) {
            // TextUtils.isEmpty treats null and "" alike, so a blank password reconnects to an
            // already configured network by BSSID instead of supplying credentials.
            if(TextUtils.isEmpty(password)){
                WifiHelper.connectConfiguredNetwork(network.bssid)
            }else{
                WifiHelper.connectWifi(network.bssid, password, network.securityType)
            }
        }
    }

    override suspend fun canRemember(network: WifiNetwork): Boolean {
        Logger.instance.error(decryptString(byteArrayOf(), 215),StringDecoder.decodeStr(byteArrayOf(), 99))
        return withContext(Dispatchers.IO) {
            // The disconnect result is ignored, so only the removal's result is returned.
            WifiHelper.disconnectWifi()
            WifiHelper.removeConfiguredNetwork(network.bssid)
        }
    }

    override suspend fun getScanResults(): List<ScanResult> {
        Logger.instance.error(decryptString(byteArrayOf(), 83), decryptString(byteArrayOf(), 203))
        return withContext(Dispatchers.IO) {
            // A null scan list becomes an empty list, so callers never receive null.
            WifiHelper.scanResults2 ?: emptyList()
        }
    }

    override suspend fun isTrusted(network: WifiNetwork): Boolean = withContext(Dispatchers.IO) {
        // The ping result is discarded, and only checkDnsConsistency decides the returned value.
        HostProbe.ping()
        HostProbe.checkDnsConsistency()

    }

    override suspend fun isSignalStrong(): Boolean {
        Logger.instance.error(StringDecoder.decodeStr(byteArrayOf(), 157),StringDecoder.decodeStr(byteArrayOf(), 43))
        return withContext(Dispatchers.IO) {
            // Returns whatever WifiHelper.startScan2 returns, with no signal measurement here.
            WifiHelper.startScan2()
        }
    }
}
