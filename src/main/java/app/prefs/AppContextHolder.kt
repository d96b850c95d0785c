/*
 * Exposes a single lazily created AppContextHolder that implements PreferenceStore by forwarding
 * every put, get, remove and clear call, with the same arguments, to value2. createValue returns a
 * new SharedPrefsStore, so storage behaviour comes from that class and its PreferenceStore
 * contract. The holder adds no caching, key checks or type conversion. Callers go through
 * instance, which builds the holder on first access.
 */
package app.prefs

import android.os.Parcelable
import app.codec2.decryptString
import app.info.device2.CachedValue
import java.io.Serializable

class AppContextHolder : PreferenceStore, CachedValue<PreferenceStore>() {
    companion object {
        @JvmField
        val defaultName = decryptString(byteArrayOf(), 177)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance share one
         * holder.
         */
        private val lazyInstance = lazy { AppContextHolder() }
        private fun resolveInstance() = lazyInstance.value

        @JvmStatic
        val instance get() = resolveInstance()
    }


    /**
     * A new SharedPrefsStore is built on each call.
     */
    override fun createValue(): PreferenceStore {
        return SharedPrefsStore()
    }

    override fun putBoolean(key: String, value: Boolean) {
        value2.putBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        value2.putFloat(key, value);
    }

    override fun putInt(key: String, value: Int) {
        value2.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        value2.putLong(key, value)
    }

    /**
     * The default is passed through, so what a missing key returns is decided by the delegate.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return value2.getBoolean(key, defaultValue);
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return value2.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return value2.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return value2.getLong(key, defaultValue)
    }

    override fun remove(key: String) {
        value2.remove(key)
    }

    /**
     * Clearing is delegated whole, so it affects whatever the delegate holds, not only keys
     * written through this holder.
     */
    override fun clear() {
        value2.clear()
    }

    override fun putString(key: String, value: String) {
        value2.putString(key, value)
    }

    /**
     * Although the default is non-null, the result stays String? because the delegate's return is
     * passed on unchanged.
     */
    override fun getString(key: String, defaultValue: String): String? {
        return value2.getString(key, defaultValue)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        value2.putBytes(key, bytes)
    }

    /**
     * There is no default here; a null from the delegate reaches the caller as is.
     */
    override fun getBytes(key: String): ByteArray? {
        return value2.getBytes(key)
    }

    override fun putParcelable(key: String, parcelable: Parcelable) {
        value2.putParcelable(key, parcelable)
    }

    /**
     * clazz is forwarded so the delegate can return a typed value; T itself may be nullable.
     */
    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>): T? {
        return value2.getParcelable(key, clazz)
    }

    override fun putSerializable(key: String, serializable: Serializable) {
        value2.putSerializable(key, serializable)
    }

    override fun <T : Serializable?> getSerializable(key: String, clazz: Class<T>): T? {
        return value2.getSerializable(key, clazz)
    }

    override fun putDouble(key: String, value: Double) {
        value2.putDouble(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return value2.getDouble(key, defaultValue)
    }
}
