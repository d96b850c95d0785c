/*
 * Forwards every KeyValueStore call unchanged to a single BackingKeyValueStore, which is built on
 * first use and reused afterwards, and shares one CachedKeyValue through the companion object. The
 * instance property, getInstance() and get() all read the same lazy holder, so Kotlin and Java
 * callers reach the same object. initMmkv() sets up MMKV with the application context when MMKV
 * has no root directory, and does not depend on the lazy instance being created.
 */
package app.storage.kv

import android.os.Parcelable
import app.codec2.decryptString
import app.core.app.AppContext
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

/**
 * Process-wide [KeyValueStore] that delegates to a lazily created backing store.
 */
class CachedKeyValue : KeyValueStore {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * backing store.
     */
    private val delegateLazy: Lazy<KeyValueStore> = lazy { BackingKeyValueStore() }

    private val backingStore: KeyValueStore get() = delegateLazy.value

    /**
     * Both this and backingStore resolve to the same lazy value, and reading either one forces the
     * backing store to be created.
     */
    private val delegate: KeyValueStore get() = backingStore

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = delegate.getBoolean(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = delegate.getFloat(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = delegate.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = delegate.getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String): String = delegate.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        delegate.putBoolean(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double = delegate.getDouble(key, defaultValue)

    /**
     * Sub-stores come straight from the backing store, so that store decides what the key selects
     * and whether a new object is returned.
     */
    override fun getSubStore(key: String): KeyValueStore = delegate.getSubStore(key)

    override fun getBytes(key: String): ByteArray? = delegate.getBytes(key)

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        delegate.getParcelable(key, clazz)

    override fun putBytes(key: String, bytes: ByteArray) {
        delegate.putBytes(key, bytes)
    }

    override fun putParcelable(key: String, parcelable: Parcelable) {
        delegate.putParcelable(key, parcelable)
    }

    override fun putDouble(key: String, value: Double) {
        delegate.putDouble(key, value)
    }

    /**
     * Only the backing store's contents are cleared; the wrapper holds no data of its own.
     */
    override fun clear() {
        delegate.clear()
    }

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
    }

    override fun putLong(key: String, value: Long) {
        delegate.putLong(key, value)
    }

    override fun remove(key: String) {
        delegate.remove(key)
    }

    override fun putFloat(key: String, value: Float) {
        delegate.putFloat(key, value)
    }

    override fun putInt(key: String, value: Int) {
        delegate.putInt(key, value)
    }

    companion object {
        /**
         * Synchronized lazy, so the shared wrapper is created once even under concurrent first
         * access.
         */
        private val instanceLazy = lazy { CachedKeyValue() }

        // Decoded when the class is loaded; the result is not used.
        init {
            decryptString(byteArrayOf(), 74)
        }

        /**
         * JvmName renames this getter to instanceValue because its default JVM name, getInstance,
         * would clash with the explicit getInstance() below, which has the same signature.
         */
        @get:JvmName("instanceValue") val instance: CachedKeyValue get() = instanceLazy.value
        @JvmStatic fun getInstance(): CachedKeyValue = instanceLazy.value

        @JvmStatic
        fun get(): CachedKeyValue = getInstance()

        @JvmStatic
        fun initMmkv() {
            // A null or empty root directory is taken to mean MMKV has not been initialized yet.
            // In every other case the call does nothing, so repeating it has no effect.
            val mmkvRoot = MMKV.getRootDir()
            if (mmkvRoot.isNullOrEmpty()) {
                MMKV.initialize(AppContext.getApplication())
            }
        }
    }
}
