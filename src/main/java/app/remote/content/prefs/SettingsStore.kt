/*
 * Keeps one lazily made, process-wide SharedPreferences handle, opened by the first init under the
 * package name plus a decoded suffix, and reads or writes one long and one string setting through
 * it.
 */
package app.remote.content.prefs

import android.content.Context
import android.content.SharedPreferences
import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

/**
 * Lazily created singleton around the app's SharedPreferences; [init] must be called before use.
 */
class SettingsStore private constructor() {
    companion object {
        private val lazy: Lazy<SettingsStore> = kotlin.lazy { SettingsStore() }

        @JvmStatic
        fun getInstance(): SettingsStore = lazy.value
    }

    private var prefs: SharedPreferences? = null

    /**
     * Throws a NullPointerException when read before init, so every getter and setter below needs
     * init to have run first.
     */
    private val p: SharedPreferences get() = prefs!!

    fun init(context: Context) {
        // Later calls return here, so the file opened with the first context stays in use.
        if (prefs != null) return
        prefs = context.getSharedPreferences(
            "${context.packageName}${StringCipher.decryptString(byteArrayOf(), 254)}",
            Context.MODE_PRIVATE,
        )
    }

    fun getStoredLong(): Long = p.getLong(StringCipher.decryptString(byteArrayOf(), 151), 0L)

    fun setStoredLong(id: Long) {
        p.edit().putLong(StringCipher.decryptString(byteArrayOf(), 55), id).apply()
    }

    fun getStoredString(): String = p.getString(StringDecoder.decode(byteArrayOf(), 77), "")!!

    fun setStoredString(email: String) {
        p.edit().putString(StringCipher.decryptString(byteArrayOf(), 119), email).apply()
    }
}
