package app.plugin.loader

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.ui.base6.AppHolder

/**
 * The battery level in percent (0-100), read from the sticky battery broadcast: the battery tasks store it
 * ([app.battery.clean.task.BatteryCleanTask] keeps it as `SceneBatteryData.level`), the battery screens show it
 * with a percent sign. -1 while the broadcast gives no level.
 */
class PluginManager private constructor() {

    val storedVersion: Int
        get() {
            val intent = AppHolder.instance.getApplication()
                .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            if (level < 0 || scale <= 0) return -1
            return level * 100 / scale
        }

    /** The level as the battery screens read it. */
    object TutorialConfig {
        fun getStoredVersion(): Int = instance.storedVersion
    }

    companion object {
        val instance: PluginManager by lazy { PluginManager() }

        fun storedVersion(): Int = instance.storedVersion
    }
}
