/*
 * Stores the time the agreement was accepted in the default MMKV store, through one lazily created
 * shared instance. Each read and write goes straight to MMKV, and a read gives 0 when no value was
 * ever written.
 */
package app.data.prefs

import com.tencent.mmkv.MMKV

/** The user's stored choices: when the agreement was accepted. */
class UserPreferences private constructor() {
    private val kv get() = MMKV.defaultMMKV()

    var agreedTime: Long
        get() = kv.decodeLong(KEY_AGREED_TIME, 0L)
        set(value) { kv.encode(KEY_AGREED_TIME, value) }

    companion object {
        private const val KEY_AGREED_TIME = "user_agreed_time"
        private val inst by lazy { UserPreferences() }
        @JvmStatic fun getInstance(): UserPreferences = inst
    }
}
