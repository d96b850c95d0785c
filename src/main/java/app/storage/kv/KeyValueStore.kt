/*
 * Declares the app's key-value store and its process-wide entry points; getDefault and
 * AdSlot2.instance both read the store through CachedKeyValue.get().
 */
package app.storage.kv

import android.os.Parcelable

/** A key-value store (MMKV underneath); sub-stores are separate MMKV files. */
interface KeyValueStore {
    /**
     * The getters' defaults (false, zero, empty string) are Kotlin default arguments, so Java
     * callers must pass a default themselves.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun getFloat(key: String, defaultValue: Float = 0f): Float
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun getString(key: String, defaultValue: String = ""): String
    fun getDouble(key: String, defaultValue: Double = 0.0): Double
    fun getBytes(key: String): ByteArray?
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String)
    fun putDouble(key: String, value: Double)
    fun putBytes(key: String, bytes: ByteArray)
    fun putParcelable(key: String, parcelable: Parcelable)
    fun remove(key: String)
    fun clear()
    fun getSubStore(key: String): KeyValueStore

    companion object {
        @JvmStatic fun getDefault(): KeyValueStore = CachedKeyValue.get()
    }
}

/** The process-wide store's backing: the default MMKV. */
typealias BackingKeyValueStore = MmkvPreferences

/** Entry to the process-wide store. */
class AdSlot2 private constructor() {
    companion object {
        /**
         * Reads CachedKeyValue.get() on each access rather than keeping its own copy.
         */
        val instance: KeyValueStore get() = CachedKeyValue.get()
        /**
         * JvmStatic lets Java call AdSlot2.initMmkv() directly; it forwards to CachedKeyValue.
         */
        @JvmStatic fun initMmkv() = CachedKeyValue.initMmkv()
    }
}
