/*
 * Gives callers one static entry point to the preference store. Each method hands its key and
 * value, or its key and default, to PreferenceStore2.instance and returns that call's result
 * unchanged, so the storage format, the defaults and the write timing are all decided by that
 * instance. Methods marked @JvmStatic can be called from Java as PrefsFacade.method(...) without
 * going through INSTANCE.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

object PrefsFacade {

    @JvmStatic
    fun getFloat2(key: String, defaultValue: Float): Float = PreferenceStore2.instance.getFloat(key, defaultValue)
    @JvmStatic
    fun setFloat(key: String, value: Float) = PreferenceStore2.instance.putFloat(key, value)
    @JvmStatic
    fun clearAll() = PreferenceStore2.instance.clear()
    @JvmStatic
    fun setDouble(key: String, value: Double) = PreferenceStore2.instance.putDouble(key, value)
    @JvmStatic
    fun setBytes(key: String, value: ByteArray) = PreferenceStore2.instance.putBytes(key, value)
    /**
     * The Class argument carries T to the store at runtime, since the generic type is erased; the
     * result is returned as the store gives it.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T =
        PreferenceStore2.instance.getSerializable(key, clazz)

    @JvmStatic
    fun getInt2(key: String, defaultValue: Int): Int = PreferenceStore2.instance.getInt(key, defaultValue)
    @JvmStatic
    fun getString3(key: String, defaultValue: String): String = PreferenceStore2.instance.getString(key, defaultValue)

    fun getString(key: String, defaultValue: String): String = getString3(key, defaultValue)
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T =
        PreferenceStore2.instance.getParcelable(key, clazz)

    @JvmStatic
    fun setString(key: String, value: String) = PreferenceStore2.instance.putString(key, value)
    @JvmStatic
    fun setLong(key: String, value: Long) = PreferenceStore2.instance.putLong(key, value)
    @JvmStatic
    fun getBoolean2(key: String, defaultValue: Boolean): Boolean = PreferenceStore2.instance.getBoolean(key, defaultValue)
    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double = PreferenceStore2.instance.getDouble(key, defaultValue)

    @JvmStatic
    fun setInt(key: String, value: Int) = PreferenceStore2.instance.putInt(key, value)
    @JvmStatic
    fun setSerializable(key: String, value: Serializable) = PreferenceStore2.instance.putSerializable(key, value)
    @JvmStatic
    fun remove2(key: String) = PreferenceStore2.instance.remove(key)

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) = PreferenceStore2.instance.putBoolean(key, value)
    @JvmStatic
    fun getLong2(key: String, defaultValue: Long): Long = PreferenceStore2.instance.getLong(key, defaultValue)
    @JvmStatic
    fun setParcelable(key: String, value: Parcelable) = PreferenceStore2.instance.putParcelable(key, value)
    /**
     * It takes no default and its return type is nullable, so callers must handle a null from the
     * store.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray? = PreferenceStore2.instance.getBytes(key)
}
