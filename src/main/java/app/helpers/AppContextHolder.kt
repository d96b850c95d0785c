/*
 * Keeps a process-wide connected flag that a battery broadcast receiver updates once register
 * attaches it to a context. Each broadcast's status extra is checked against BatteryManager's full
 * and charging states. When either matches, the plugged extra decides the flag; otherwise the flag
 * is cleared.
 */
package app.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder

object AppContextHolder {
    private val logger = AppLogger.getLoggerByTag(decryptString(byteArrayOf(), 254))

    /**
     * Volatile because onReceive writes it while other threads may read it; it stays false until a
     * matching broadcast arrives.
     */
    @Volatile
    var connected: Boolean = false
        private set


    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(decryptString(byteArrayOf(), 63), -1)) {
                BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_STATUS_CHARGING -> {
                    val plugged = intent.getIntExtra(StringDecoder.decodeString(byteArrayOf(), 94), -1)
                    val ac = plugged == BatteryManager.BATTERY_PLUGGED_AC
                    val usb = plugged == BatteryManager.BATTERY_PLUGGED_USB

                    logger.fatalTagged(
                        decryptString(byteArrayOf(), 195),
                        decryptString(byteArrayOf(), 15) + usb + StringDecoder.decodeString(byteArrayOf(), 241) + ac
                    )
                    // Only USB power sets the flag. Charging on AC, where plugged equals
                    // BATTERY_PLUGGED_AC, is logged but leaves connected false.
                    connected = usb
                }

                else -> {
                    logger.fatalTagged(StringDecoder.decodeString(byteArrayOf(), 141), decryptString(byteArrayOf(), 228))
                    connected = false
                }
            }

        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter(decryptString(byteArrayOf(), 33))
        // runCatching swallows registration failures, leaving connected at its previous value.
        runCatching { context.registerReceiver(receiver, intentFilter) }
    }
}
