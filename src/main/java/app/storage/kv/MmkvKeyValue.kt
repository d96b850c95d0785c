/*
 * Maps each KeyValueStore read and write onto one MMKV instance, opened on first access in
 * multi-process mode under the ID given to the constructor. Reads pass the caller's default to
 * MMKV's decode calls, and writes go through encode. Sub-stores are further MmkvKeyValue objects
 * keyed by ID. MMKV has to be initialized before the first access, for example through
 * CachedKeyValue.initMmkv().
 */
package app.storage.kv

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV backed [KeyValueStore].
 */
open class MmkvKeyValue(private val path: String) : KeyValueStore {

    /**
     * Opening is deferred until the first read or write, so constructing the object does not touch
     * MMKV. MULTI_PROCESS_MODE lets several processes share the same file.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID(path, MMKV.MULTI_PROCESS_MODE) }

    private val mmkv: MMKV get() = mmkvLazy.value

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.decodeFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    /**
     * decodeString can return null, so the elvis keeps the non-null contract. For example, a
     * missing key with default "x" yields "x".
     */
    override fun getString(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double = mmkv.decodeDouble(key, defaultValue)

    /**
     * Asking for this store's own path returns this object, and any other key gives a store on a
     * separate MMKV ID. For example, path "settings" and key "cache" yield a store on ID "cache",
     * whose file is opened only when it is first used.
     */
    override fun getSubStore(key: String): KeyValueStore =
        if (key == path) this else MmkvKeyValue(key)

    /**
     * There is no default here, so null is returned when the key is absent.
     */
    override fun getBytes(key: String): ByteArray? = mmkv.decodeBytes(key)

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = mmkv.decodeParcelable(key, clazz)

    override fun putBytes(key: String, bytes: ByteArray) {
        mmkv.encode(key, bytes)
    }

    override fun putParcelable(key: String, parcelable: Parcelable) {
        mmkv.encode(key, parcelable)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    /**
     * Removes every key under this ID only; sub-stores with other IDs keep their data.
     */
    override fun clear() {
        mmkv.clearAll()
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
}
