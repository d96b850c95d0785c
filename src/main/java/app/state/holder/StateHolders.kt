package app.state.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A network nearby. */
data class WifiNetwork(val name: String?, val mac: String?, val dBm: Int, val capabilities: String?) {
    val bssid: String get() = mac ?: ""
    /** WifiHelper's auth types from the scan's capabilities: 4 WPA2, 3 WPA, 2 WEP, 1 open. */
    val securityType: Int get() = capabilities.orEmpty().let {
        when { it.contains("WPA2") || it.contains("RSN") -> 4; it.contains("WPA") -> 3; it.contains("WEP") -> 2; else -> 1 }
    }
}

/** The current connection: its type, Wi-Fi name, address, link speed, hardware address and signal. */
data class ConfigValue(
    val actionName: ItemActionType,
    val ssid: String,
    val ip: String,
    val speed: String,
    val mac: String,
    val signal: Int,
) {
    enum class ItemActionType { DISCONNECTED, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_5G, WIFI, WIFI_CONNECTED, OTHER, UNKNOWN }

    fun getDisplayName(): String = if (ssid.isNotEmpty()) ssid else actionName.name

    /** Asks for a fresh reading of the connection. */
    fun refresh() = ConfigSource.getInstance().refresh()
}

/** The current connection, read from the Wi-Fi tool and kept as observable state. */
class ConfigSource private constructor() {
    private val state = MutableLiveData<ConfigValue?>()
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun getState(): LiveData<ConfigValue?> = state
    fun getCurrentState(): LiveData<ConfigValue?> = state

    fun refresh() {
        scope.launch { state.value = runCatching { read() }.getOrNull() }
    }

    /** The active connection as the system reports it (Wi-Fi name, link speed and signal when on Wi-Fi). */
    @Suppress("DEPRECATION")
    private fun read(): ConfigValue {
        val ctx = app.context2.AppContextHolder.appContext
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            ?: return ConfigValue(ConfigValue.ItemActionType.DISCONNECTED, "", "", "", "", 0)
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            val type = if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ConfigValue.ItemActionType.CELLULAR_4G
                else ConfigValue.ItemActionType.OTHER
            return ConfigValue(type, "", "", "", "", 0)
        }
        val info = (ctx.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        val ip = info.ipAddress.let { "${it and 0xff}.${it shr 8 and 0xff}.${it shr 16 and 0xff}.${it shr 24 and 0xff}" }
        return ConfigValue(ConfigValue.ItemActionType.WIFI_CONNECTED, info.ssid.trim('"'), ip, "${info.linkSpeed}Mbps",
            info.bssid ?: "", WifiManager.calculateSignalLevel(info.rssi, 5))
    }

    companion object {
        private val inst by lazy { ConfigSource() }
        @JvmStatic fun getInstance(): ConfigSource = inst
        @get:JvmName("instanceValue") val instance: ConfigSource get() = inst
    }
}

/** The app-level state that pages observe: the current connection. */
object AppStateStore {
    val instance: AppStateStore get() = this
    val state: LiveData<ConfigValue?> get() = app.state.holder.ConfigSource.getInstance().getState()

    object ConfigSource {
        val instance: app.state.holder.ConfigSource get() = app.state.holder.ConfigSource.getInstance()
    }
}
