/*
 * Reads and writes key-value settings in one private SharedPreferences file. Each put method opens
 * a fresh editor, writes one key, applies it asynchronously and returns the written value. Objects
 * are turned into JSON with the app delegate's Gson before they are stored.
 */
package app.main.core.base.db.prefs

import android.content.Context
import android.content.SharedPreferences
import app.codec2.decryptString
import app.ui.base6.AppHolder
import com.google.gson.Gson

@Suppress("UNCHECKED_CAST", "unused")
internal object PermissionUtils {

    /**
     * The file is not opened until the first read or write, so AppHolder must already hold the
     * application by then.
     */
    private val preferences: SharedPreferences by lazy { AppHolder.instance.application.getSharedPreferences(decryptString(byteArrayOf(),201), Context.MODE_PRIVATE) }
    private val buildGson: Gson
        get() = AppHolder.instance.getDelegate().gson

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = this.editor
        editor.block()
        editor.apply()
    }

    private val editor: SharedPreferences.Editor
        get() = preferences.edit()

    fun delete(key: String): Boolean {
        editor.remove(key).apply()
        return true
    }

    // Booleans are stored as ints (1 / 0)
    fun putBoolean(key: String, value: Boolean): Boolean {
        editor.putInt(key, if (value) 1 else 0).apply()
        return value
    }

    fun getLong(key: String, value: Long = 0L): Long = preferences.getLong(key, value)
    fun getInt(key: String, value: Int = 0): Int = preferences.getInt(key, value)
    fun getString(key: String): String = preferences.getString(key, "") ?: ""


    /**
     * Reads the int that putBoolean writes, and maps the default to 1 or 0, so a missing key
     * returns the given default.
     */
    fun getBoolean(key: String, value: Boolean = false): Boolean = (preferences.getInt(key, if (value) 1 else 0) != 0)

    fun putInt(key: String, value: Int): Int {
        editor.putInt(key, value).apply()
        return value
    }

    fun putObject(key: String, value: Any): String {
        // Strings are stored as they are rather than quoted as JSON, so getString returns them
        // unchanged.
        val str = if (value is CharSequence) value.toString() else buildGson.toJson(value)
        return putString(key, str)
    }

    fun putString(key: String, value: String): String {
        editor.putString(key, value).apply()
        return value
    }

    fun putLong(key: String, value: Long): Long {
        editor.putLong(key, value).apply()
        return value
    }
}
