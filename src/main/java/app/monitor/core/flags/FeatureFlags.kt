package app.monitor.core.flags

import java.util.concurrent.ConcurrentHashMap

/** Named on/off switches of the monitor; a switch never set answers its default. */
object FeatureFlags {
    private val flags = ConcurrentHashMap<String, Boolean>()

    fun isEnabled(key: String, default: Boolean): Boolean = flags[key] ?: default

    fun set(key: String, enabled: Boolean) {
        flags[key] = enabled
    }
}
