/*
 * Wraps the default MMKV instance, which is opened on first use, with typed get and put calls.
 */
package app.haptics.feedback

import com.tencent.mmkv.MMKV

object MmkvStore {

    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * Missing keys read as -1 for longs, false for booleans and null for strings.
     */
    fun getLong(key: String): Long = mmkv.decodeLong(key, -1L)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key, false)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getString(key: String): String? = mmkv.decodeString(key)

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }
}
