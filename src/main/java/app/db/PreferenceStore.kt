/*
 * Reads and writes typed values in the default MMKV store. Each getter returns its default when
 * the key is absent, or an empty string for strings, and putObject stores the value as a Gson JSON
 * string.
 */
package app.db

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** The app's key-value settings, kept in MMKV. */
object PreferenceStore {
    @JvmField val instance: PreferenceStore = this
    /**
     * The store is opened on first use, not when the object is loaded.
     */
    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    fun getBoolean(key: String, def: Boolean): Boolean = kv.decodeBool(key, def)
    fun putBoolean(key: String, value: Boolean) { kv.encode(key, value) }
    fun getInt(key: String, def: Int): Int = kv.decodeInt(key, def)
    fun getInt3(key: String, def: Int = 0): Int = kv.decodeInt(key, def)
    fun putInt(key: String, value: Int) { kv.encode(key, value) }
    fun getLong(key: String, def: Long): Long = kv.decodeLong(key, def)
    fun getLong3(key: String, def: Long = 0L): Long = kv.decodeLong(key, def)
    fun putLong(key: String, value: Long) { kv.encode(key, value) }
    fun getString(key: String): String = kv.decodeString(key) ?: ""
    fun getString6(key: String): String = kv.decodeString(key) ?: ""
    fun putString(key: String, value: String) { kv.encode(key, value) }
    fun putObject(key: String, value: Any?) { kv.encode(key, Gson().toJson(value)) }
    /**
     * containsKey is read before the removal, so the result tells whether the key existed; the
     * removal runs either way.
     */
    fun delete(key: String): Boolean = kv.containsKey(key).also { kv.removeValueForKey(key) }
}
