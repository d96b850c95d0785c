package app.core.wifi.api.source

import android.net.wifi.ScanResult
import androidx.core.util.Consumer
import app.state.holder.ConfigValue
import app.state.holder.WifiNetwork

/** The Wi-Fi tool's device side: state, current connection, scanning, joining. */
interface WifiSource {
    suspend fun isWifiEnabled(): Boolean
    suspend fun getConnectionInfo(): ConfigValue
    suspend fun isScanning(): Boolean
    suspend fun connectTo(network: WifiNetwork, password: String): Boolean
    suspend fun canRemember(network: WifiNetwork): Boolean
    suspend fun getScanResults(): List<ScanResult>
    suspend fun isTrusted(network: WifiNetwork): Boolean
    suspend fun isSignalStrong(): Boolean
}

/** The networks around, strongest first, and the current connection. */
interface WifiRepository {
    suspend fun getCurrentConnection(): ConfigValue
    suspend fun listDevices(): List<WifiNetwork>?
}

/** Wi-Fi events; each answers whether it was handled. */
interface WifiCallback {
    suspend fun onConnect(network: WifiNetwork?): Boolean
    suspend fun onDisconnect(network: WifiNetwork?): Boolean
    suspend fun onScanStart(network: WifiNetwork?): Boolean
    suspend fun onScanComplete(network: WifiNetwork?): Boolean
    suspend fun onWifiStateChanged(network: WifiNetwork?): Boolean
    suspend fun onNetworkLost(network: WifiNetwork?): Boolean
    suspend fun onAuthFailed(network: WifiNetwork?): Boolean
}

interface SignalProvider {
    suspend fun getSignalLevel(): Float
}

/** Looks up a host (by address) and reports what it found. */
interface FileFetcher {
    suspend fun fetchAsync(filePath: String, callback: Consumer<app.config.model.ParcelableStringPair>): Boolean
}
