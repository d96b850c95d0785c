/*
 * Stores boolean flags as integers in one private SharedPreferences file, opened lazily on first
 * use.
 */
package app.device.prefs

import android.content.Context
import android.content.SharedPreferences
import app.codec2.decryptString

class PrefStore(private val context: Context) {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            context.packageName + decryptString(byteArrayOf(), 117),
            Context.MODE_PRIVATE
        )
    }

    private fun getPrefs(): SharedPreferences {
        return preferences
    }

    fun putBoolean(key: String, value: Boolean) {
        // Written as 1 or 0 with apply(), which updates memory at once and saves to disk
        // asynchronously.
        getPrefs().edit().putInt(key, if (value) 1 else 0).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Any non-zero int reads as true.
        return getPrefs().getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun contains2(key: String): Boolean {
        return getPrefs().contains(key)
    }
}
