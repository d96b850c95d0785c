/*
 * Chooses a hotspot controller once, based on the platform level, and passes start and stop
 * requests to it. Before starting, it turns station Wi-Fi off. startHotspot logs the SSID with the
 * password masked, then returns whatever the controller's transform gives back. state is read
 * fresh from the controller on every access. HotspotConfig builds the WPA-PSK WifiConfiguration
 * that controllers use.
 */
package app.hotspot.tether

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable
import app.codec2.decryptString
import app.logging2.AppLogger
import app.logging2.AppLogger.TaggedLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import kotlinx.android.parcel.Parcelize

object HotspotManager {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 144)
    
    private val context: Context get() = AppHolder.getApplication()
    
    val logger: TaggedLogger get() = AppLogger.getLogger(StringDecoder.decode(byteArrayOf(), 72))
    
    private val wifiManager by lazy { context.getSystemService(decryptString(byteArrayOf(), 219)) as WifiManager }
    
    /**
     * Created lazily on first use. API 26 and later get TetheringController; older releases get
     * LegacyHotspotController.
     */
    private val controller: TaskProcessor by lazy {
        if (Build.VERSION.SDK_INT >= 26) TetheringController()
        else LegacyHotspotController()
    }
    
    const val STATE_ENABLED = 1
    const val STATE_DISABLED = 0
    
    /**
     * Not cached: every read asks the controller again, so it reflects the current hardware state
     * as the controller reports it.
     */
    val state: Int get() = controller.priority
    
    private val isEnabled: Boolean get() = state == STATE_ENABLED
    
    fun startHotspot(config: HotspotConfig): HotspotConfig {
        // Wi-Fi is switched off before the controller receives the config, so start always runs
        // with station Wi-Fi off.
        disableWifi()
        logger.warnMessage("${decryptString(byteArrayOf(), 82)}${config.ssid}${decryptString(byteArrayOf(), 52)}***}")
        return controller.transform(config)
    }
    
    fun stopHotspot() {
        logger.warnMessage(decryptString(byteArrayOf(), 115))
        controller.prepare()
    }
    
    fun disableWifi() {
        // The setter is called only when Wi-Fi is currently on, but the log line is written in
        // both cases.
        if (wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = false
        logger.warnMessage(decryptString(byteArrayOf(), 154))
    }
    
    @Parcelize
    data class HotspotConfig(val ssid: String, val password: String) : Parcelable {
        /**
         * The result uses RSN with WPA_PSK key management and allows both TKIP and CCMP for group
         * and pairwise ciphers.
         */
        fun toWifiConfiguration(): WifiConfiguration = WifiConfiguration().apply {
            SSID = ssid
            preSharedKey = password
            status = WifiConfiguration.Status.ENABLED
            allowedGroupCiphers.apply {
                set(WifiConfiguration.GroupCipher.TKIP)
                set(WifiConfiguration.GroupCipher.CCMP)
            }
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            allowedPairwiseCiphers.apply {
                set(WifiConfiguration.PairwiseCipher.TKIP)
                set(WifiConfiguration.PairwiseCipher.CCMP)
            }
            allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }
    }
}
