/*
 * Implements PreferenceStore by forwarding each call to the shared CachedKeyValue instance.
 * Primitive, byte, Parcelable, remove and clear calls go straight through. Serializable values are
 * turned into JSON with GsonUtils and stored as strings under the same key, so getSerializable
 * reads them back through getString and converts them with fromJson4.
 */
package app.storage.impl

import android.os.Parcelable
import app.common.util.GsonUtils
import app.prefs.PreferenceStore
import app.storage.kv.CachedKeyValue
import java.io.Serializable

class StorageImpl : PreferenceStore {

    override fun putString(key: String, value: String) {
        CachedKeyValue.instance.putString(key, value)
    }

    override fun getString(key: String, defaultValue: String): String? {
        return CachedKeyValue.instance.getString(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        CachedKeyValue.instance.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return CachedKeyValue.instance.getBoolean(key, defaultValue)
    }

    override fun putDouble(key: String, value: Double) {
        CachedKeyValue.instance.putDouble(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return CachedKeyValue.instance.getDouble(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        CachedKeyValue.instance.putLong(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return CachedKeyValue.instance.getLong(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        CachedKeyValue.instance.putInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return CachedKeyValue.instance.getInt(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float) {
        CachedKeyValue.instance.putFloat(key, value)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return CachedKeyValue.instance.getFloat(key, defaultValue)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        CachedKeyValue.instance.putBytes(key, bytes)
    }

    override fun getBytes(key: String): ByteArray {
        // A missing entry gives an empty array instead of null, so a caller cannot tell a stored
        // empty array from an absent key.
        return CachedKeyValue.instance.getBytes(key) ?: ByteArray(0)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonUtils.instance.toJson3(value)
        // If the JSON result is null or empty, nothing is written, and any earlier value under the
        // key stays in place.
        if (!json.isNullOrEmpty()){

            putString(key, json)
        }
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // Uses the interface's default value for the missing entry
        val json = getString(key, "") ?: return null
        // The elvis returns null only when getString yields null. Otherwise the stored or default
        // string, even an empty one, goes to fromJson4, and its result is returned as is.
        return GsonUtils.instance.fromJson4(json, clazz)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        CachedKeyValue.instance.putParcelable(key, value)
    }

    /**
     * Parcelable values go to CachedKeyValue directly instead of through JSON, and clazz is passed
     * along for reading them back.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return CachedKeyValue.instance.getParcelable(key, clazz)
    }

    override fun remove(key: String) {
        CachedKeyValue.instance.remove(key)
    }

    override fun clear() {
        CachedKeyValue.instance.clear()
    }
}
