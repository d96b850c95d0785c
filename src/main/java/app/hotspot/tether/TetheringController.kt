/*
 * Holds one local-only hotspot reservation as its state. transform asks the system to start the
 * hotspot and returns at once; the system's callback later stores or clears the reservation.
 * getPriority reports enabled or disabled from whether a reservation is held, and prepare closes
 * and drops it. Because the reservation is stored only when the system calls back, getPriority can
 * report disabled until onStarted has run.
 */
package app.hotspot.tether

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.hotspot.tether.HotspotManager.HotspotConfig
import app.ui.base6.AppHolder

/**
 * From Android 8 apps may only open a local-only hotspot: the system picks its name and password, so
 * [transform] starts it and hands back the config it was asked for.
 */
@RequiresApi(Build.VERSION_CODES.O)
class TetheringController : TaskProcessor() {
    /**
     * Looked up from the application context on every access, so no activity context is kept.
     */
    private val wifiManager: WifiManager
        get() = AppHolder.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Closing this reservation is what releases the hotspot, so it must be closed before it is
     * dropped.
     */
    private var reservation: WifiManager.LocalOnlyHotspotReservation? = null

    override fun getPriority(): Int =
        if (reservation != null) HotspotManager.STATE_ENABLED else HotspotManager.STATE_DISABLED

    override fun transform(input: HotspotConfig): HotspotConfig {
        try {
            // The null handler makes the system deliver these callbacks on the main thread's
            // looper.
            wifiManager.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(started: WifiManager.LocalOnlyHotspotReservation) {
                    reservation = started
                }

                override fun onStopped() {
                    reservation = null
                }

                override fun onFailed(reason: Int) {
                    reservation = null
                    HotspotManager.logger.warnMessage("local-only hotspot failed: $reason")
                }
            }, null)
        } catch (e: SecurityException) {
            // A SecurityException from the system is logged, not rethrown, so transform still
            // returns input.
            HotspotManager.logger.logThrowableFormatted(e, "local-only hotspot needs the location permission")
        }
        return input
    }

    override fun prepare() {
        // With no reservation held this does nothing, so calling prepare twice is harmless.
        reservation?.close()
        reservation = null
    }
}
