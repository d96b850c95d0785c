package app.prefs

import app.storage.impl.StorageImpl

/** The app's preference store: the storage set at start-up (MMKV by default). */
object PreferenceStore2 {
    private var storage: PreferenceStore? = null

    @get:JvmName("instanceValue")
    val instance: PreferenceStore get() = storage ?: StorageImpl().also { storage = it }

    @JvmStatic fun getInstance(): PreferenceStore2 = this
    fun setStorage(store: PreferenceStore) { storage = store }
}
