/*
 * Forwards string writes and reads to CachedKeyValue.get() through one lazily created instance.
 */
package app.core.common.ui.base.storage.kv

import app.storage.kv.CachedKeyValue

/** String values in the app's MMKV store. */
class KeyValueStore private constructor() {
    fun put(key: String, value: String) = CachedKeyValue.get().putString(key, value)
    fun get(key: String, defaultValue: String = ""): String = CachedKeyValue.get().getString(key, defaultValue)

    companion object {
        // Kotlin's default lazy is synchronized, so racing first calls still share one instance.
        private val inst by lazy { KeyValueStore() }
        @JvmStatic fun getInstance(): KeyValueStore = inst
    }
}
