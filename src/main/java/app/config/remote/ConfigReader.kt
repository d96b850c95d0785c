/*
 * Reads remote settings from the current session in ConnectionRepository and turns the string
 * entries of the policy extras map into strings, booleans, ints and comma-separated arrays. Every
 * typed getter goes through configMap, so a missing map or key gives the caller's default or an
 * empty result instead of throwing.
 */
package app.config.remote

import app.monitor.core.AppStarter
import app.data.source.ConnectionRepository

internal object ConfigReader {

    @JvmStatic
    var cachedRaw: String = AppStarter.getConfigValue()

    val currentConfig: ConfigModel?
        @JvmName("currentConfigValue") get() = ConnectionRepository.session.analyticsResponse?.data

    fun getCurrentConfig(): ConfigModel? = currentConfig

    /**
     * The getter is synchronized on the object and reads the session again on every call, so two
     * calls can see different maps.
     */
    @get:Synchronized
    val configMap: Map<String, String>?
        get() = ConnectionRepository.session.policyConfig?.extras

    fun getValue(key: String): String {
        return configMap?.get(key) ?: ""
    }

    fun getBoolValue(key: String, default: Boolean): Boolean {
        // Booleans are stored as integers: "0" gives false, "2" gives true, and a missing or
        // non-numeric value gives the default.
        return getIntValue(key, if (default) 1 else 0) != 0
    }

    fun getIntValue(key: String, default: Int): Int {
        val v = configMap?.get(key)
        return if (v.isNullOrEmpty()) {
            default
        } else {
            try {
                v.toInt()
            } catch (e: Exception) {
                default
            }
        }
    }

    /**
     * Splits on commas and trims each piece, so " a, b " gives ["a", "b"]; a missing key gives an
     * empty array.
     */
    fun splitCsv(key: String): Array<String> {
        val raw = getValue(key)
        if (raw.isNullOrEmpty()) return emptyArray()
        val parts = raw.split(',')
        if (parts.isNullOrEmpty()) return emptyArray()
        return parts.map { part -> part.trim() }.toTypedArray()
    }

    fun parseIntList(key: String): IntArray {
        val parts = splitCsv(key)
        if (parts.isNullOrEmpty()) return IntArray(0)
        val result = IntArray(parts.size)
        for (i in result.indices) {
            // A piece that is not an integer becomes 0 instead of being dropped, so "1,x,3" gives
            // [1, 0, 3].
            result[i] = parts[i].toIntOrNull() ?: 0
        }
        return result
    }
}
