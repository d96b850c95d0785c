/*
 * Reads and writes strings in the single-process MMKV instance with id "prefs3" through the shared
 * object.
 */
package app.prefs3

import com.tencent.mmkv.MMKV

/** The account's string values, kept in MMKV. */
class PrefsStore private constructor(private val id: String) {
    private val kv: MMKV get() = MMKV.mmkvWithID(id, MMKV.SINGLE_PROCESS_MODE)

    /**
     * A null from decodeString also falls back to the default.
     */
    fun getString(key: String, defaultValue: String): String = kv.decodeString(key, defaultValue) ?: defaultValue
    fun setString(key: String, value: String) { kv.encode(key, value) }

    companion object {
        @JvmStatic val shared = PrefsStore("prefs3")
    }
}
