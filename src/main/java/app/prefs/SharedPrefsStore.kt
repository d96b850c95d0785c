/*
 * Keeps app preferences in one private SharedPreferences file, which is opened on first use. Int,
 * long, float, boolean and String values go straight into SharedPreferences. Double values are
 * stored as text, ByteArray as Base64 and Serializable or Parcelable as Gson JSON, all through
 * putString and getString, so each reader only understands what its matching writer stored. Every
 * write goes through one shared Editor and ends with apply(), which returns before the data
 * reaches disk.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Base64
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.common.util.GsonUtils
import app.common.util.SavePathHolder
import com.tk.pws.StringDecoder
import java.io.Serializable

/**
 * SharedPreferences 轻量存取实现。
 *
 * - 支持基础类型，以及通过 Gson 转为字符串存储的 Serializable / Parcelable。
 * - Double 与 ByteArray（Base64）以字符串形式存储。
 */
class SharedPrefsStore() : PreferenceStore {

    companion object {
        @JvmField
        val DEFAULT_NAME = StringDecoder.decode(byteArrayOf(), 125)
        private val ENCODED_KEY = StringDecoder.decode(byteArrayOf(), 183)
    }

    /** 绑定使用 Context.MODE_PRIVATE 的 SharedPreferences 实例。 */
    private val prefsLazy: SharedPreferences by lazy {
        // This runs on the first read or write, so AppContextHolder must supply the app instance
        // by then.
        AppContextHolder.getAppInstance().getSharedPreferences(
            decryptString(byteArrayOf(), 76),
            Context.MODE_PRIVATE
        )
    }

    /** Editor 复用（懒加载）。 */
    private val editorLazy by lazy { prefs.edit() }
    /**
     * One Editor serves the whole object; each put adds to it, and its apply() commits everything
     * pending in it.
     */
    private val editor get() = editorLazy
    private val prefs get() = prefsLazy


    // ------------------------------ Core Read Api ------------------------------

    override fun getInt(key: String, defaultValue: Int): Int =
        prefs.getInt(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getFloat(key: String, defaultValue: Float): Float =
        prefs.getFloat(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        prefs.getBoolean(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double): Double =
        getString(key, "").takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: defaultValue

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        GsonUtils.fromJson4(getString(key, ""), clazz)

    override fun getLong(key: String, defaultValue: Long): Long =
        prefs.getLong(key, defaultValue)

    /**
     * The bytes 1, 2, 3 are stored as "AQID" and decode back to them; a missing or empty entry
     * gives null.
     */
    override fun getBytes(key: String): ByteArray? =
        getString(key, "").takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.NO_WRAP) }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        GsonUtils.fromJson4(getString(key, ""), clazz)

    /**
     * Kotlin sees SharedPreferences.getString as nullable, so the elvis keeps the result non-null.
     */
    override fun getString(key: String, defaultValue: String): String =
        prefs.getString(key, defaultValue) ?: defaultValue



    // ------------------------------ Putters（非阻塞 .apply()） ------------------------------

    override fun putBytes(key: String, value: ByteArray) {
        putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
    }

    override fun putParcelable(key: String, value: Parcelable) {
        // When toJson3 gives null, nothing is written and the old value stays; only a message
        // containing the value is logged.
        val s = GsonUtils.toJson3(value)
        if (s != null) putString(key, s) else SavePathHolder.logPrefix(
            decryptString(byteArrayOf(), 196),
            StringDecoder.decode(byteArrayOf(), 172) + value + decryptString(byteArrayOf(), 25)
        )
    }

    override fun putDouble(key: String, value: Double) {
        // Double.toString round-trips, so getDouble reads back the same value, for example 0.1 as
        // "0.1".
        putString(key, value.toString())
    }

    override fun clear() {
        editor.clear().apply()
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun putSerializable(key: String, value: Serializable) {
        // Null handling is the same as in putParcelable: a failed conversion leaves the key
        // untouched and only logs.
        val s = GsonUtils.toJson3(value)
        if (s != null) putString(key, s) else SavePathHolder.logPrefix(
            decryptString(byteArrayOf(), 217),
            decryptString(byteArrayOf(), 177) + value + decryptString(byteArrayOf(),
                226
            )
        )
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

}
