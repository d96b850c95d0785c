/*
 * Drives the access point on older Android by calling WifiManager methods through reflection,
 * looking them up by name at runtime. prepare calls a method that takes a configuration and a
 * boolean, passing null and false. getPriority calls a no-argument declared method and maps its
 * boolean result to the HotspotManager state constants. transform stops a running access point
 * first, then calls the two-argument method with the built config and true. Every failure is
 * logged and swallowed, so callers receive no error.
 */
package app.hotspot.tether

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.codec2.decryptString
import app.hotspot.tether.HotspotManager.HotspotConfig
import app.logging2.AppLogger
import app.logging2.AppLogger.TaggedLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

open class LegacyHotspotController : TaskProcessor() {
    val context: Context get() = AppHolder.getApplication()
    
    val wifiManager by lazy {
        context.getSystemService(decryptString(byteArrayOf(), 166)) as WifiManager
    }
    
    override fun prepare() {
        HotspotManager.logger.warnMessage(StringDecoder.decode(byteArrayOf(), 99))
        try {
            val method = wifiManager.javaClass.getMethod(
                StringDecoder.decode(byteArrayOf(), 234), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
            // The configuration is null here, unlike the call in transform, which passes the built
            // config.
            method.invoke(wifiManager, null, false)
        } catch (e: Exception) {
            // The exception is logged but not rethrown, so a failed stop looks the same to the
            // caller as a successful one.
            HotspotManager.logger.logThrowableFormatted(e, decryptString(byteArrayOf(), 99))
        }
    }
    
    /**
     * A missing method, an access failure or a non-Boolean result all end in the catch, so any
     * failure reports STATE_DISABLED.
     */
    override fun getPriority(): Int = try {
        val method = wifiManager.javaClass.getDeclaredMethod(decryptString(byteArrayOf(), 9))
        method.isAccessible = true
        method.invoke(wifiManager) as Boolean
    } catch (ignored: Throwable) {
        false
    }.let { if (it) HotspotManager.STATE_ENABLED else HotspotManager.STATE_DISABLED }
    
    open val logger: TaggedLogger get() = AppLogger.getLogger(StringDecoder.decode(byteArrayOf(), 149))
    
    override fun transform(config: HotspotConfig): HotspotConfig {
        HotspotManager.logger.warnMessage("${decryptString(byteArrayOf(), 36)}${config.ssid}${decryptString(byteArrayOf(), 135)}***}")
        val wifiConfig = config.toWifiConfiguration()
        
        try {
            // If the access point is already on, Wi-Fi is disabled and the access point is stopped
            // before it is restarted with the new config.
            if (priority == HotspotManager.STATE_ENABLED) {
                HotspotManager.disableWifi()
                prepare()
            }
            
            val method = wifiManager.javaClass.getMethod(
                decryptString(byteArrayOf(), 121), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
            method.invoke(wifiManager, wifiConfig, true)
        } catch (e: Exception) {
            HotspotManager.logger.logThrowableFormatted(e, StringDecoder.decode(byteArrayOf(), 143))
        }
        // The input config is returned unchanged, whether or not the reflective call succeeded.
        return config
    }
}
