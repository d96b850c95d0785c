/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, exposing typed
 * getters and setters for account, session, display and timing values. Each key name is computed
 * at call time by `StringDecoder.decode` or `decryptString`. `initialize` must be called before
 * any accessor, since every accessor goes through `getPrefs`. Setters use `apply`, so the
 * in-memory value changes at once while the disk write happens in the background.
 */
package app.device.prefs

import android.content.Context
import android.content.SharedPreferences
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class PrefsStore private constructor() {

    /**
     * This stays null until `initialize` runs, and only the first call assigns it.
     */
    private var prefs: SharedPreferences? = null

    companion object {
        /**
         * Kotlin's default `lazy` is synchronized, so concurrent first accesses still build a
         * single instance.
         */
        private val instanceLazy: Lazy<PrefsStore> = lazy { PrefsStore() }

        @JvmStatic
        val instance: PrefsStore
            get() = instanceLazy.value
    }

    /**
     * The early return makes repeat calls no-ops, even when they pass a different context, so the
     * file opened first stays in use. The file name is the package name followed by a decoded
     * suffix.
     */
    fun initialize(context: Context) {
        if (prefs != null) return
        prefs = context.getSharedPreferences(
            context.packageName + StringDecoder.decode(byteArrayOf(), 240),
            Context.MODE_PRIVATE
        )
    }

    fun setSecretKey(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 133), value).apply()

    /**
     * An absent key gives the empty-string default, so the `!!` does not fire for missing values.
     */
    val userId: String
        get() = getPrefs().getString(decryptString(byteArrayOf(), 122), "")!!

    /**
     * The getter and setter build their key with the same decode call, so a value set here is the
     * value read back.
     */
    var nickname: String
        get() = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 69), "")!!
        set(value) = getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 69), value).apply()

    fun setEmail(value: String) =
        getPrefs().edit().putString(decryptString(byteArrayOf(), 249), value).apply()

    val avatarUrl: String
        get() = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 159), "")!!

    val signature: String
        get() = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 239), "")!!

    val phoneNumber: String
        get() = getPrefs().getString(decryptString(byteArrayOf(), 168), "")!!

    val country: String
        get() = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 187), "")!!

    val accountToken: String
        get() = getPrefs().getString(decryptString(byteArrayOf(), 238), "")!!

    val backupToken: String
        get() = getPrefs().getString(decryptString(byteArrayOf(), 199), "")!!

    val refreshToken: String
        get() = getPrefs().getString(decryptString(byteArrayOf(), 156), "")!!

    fun setAuthToken(value: String) =
        getPrefs().edit().putString(decryptString(byteArrayOf(), 197), value).apply()

    /**
     * An absent key reads as 0L here, which callers cannot tell apart from a stored zero.
     */
    val expiryTime: Long
        get() = getPrefs().getLong(StringDecoder.decode(byteArrayOf(), 195), 0L)

    fun setSessionKey(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 188), value).apply()

    fun setRegion(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 80), value).apply()

    val deviceName: String
        get() = getPrefs().getString(decryptString(byteArrayOf(), 25), "")!!

    fun setProfileName(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 93), value).apply()

    fun setPhotoUrl(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 237), value).apply()

    val locale: String
        get() = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 250), "")!!

    fun setVersionCode(value: Int) =
        getPrefs().edit().putInt(decryptString(byteArrayOf(), 171), value).apply()

    fun setLastSyncTime(value: Long) =
        getPrefs().edit().putLong(StringDecoder.decode(byteArrayOf(), 138), value).apply()

    val cacheTime: Long
        get() = getPrefs().getLong(StringDecoder.decode(byteArrayOf(), 98), 0L)

    fun setCreatedAt(value: Long) =
        getPrefs().edit().putLong(StringDecoder.decode(byteArrayOf(), 19), value).apply()

    val updateTime: Long
        get() = getPrefs().getLong(decryptString(byteArrayOf(), 223), 0L)

    val launchCount: Int
        get() = getPrefs().getInt(decryptString(byteArrayOf(), 109), 0)

    /**
     * This defaults to -1 rather than 0 like `launchCount`, so -1 means the value was never
     * stored.
     */
    val retryCount: Int
        get() = getPrefs().getInt(StringDecoder.decode(byteArrayOf(), 108), -1)

    val lastIndex: Int
        get() = getPrefs().getInt(StringDecoder.decode(byteArrayOf(), 178), -1)

    fun setDataSize(value: Long) =
        getPrefs().edit().putLong(StringDecoder.decode(byteArrayOf(), 44), value).apply()

    val pageSize: Int
        get() = getPrefs().getInt(decryptString(byteArrayOf(), 143), -1)

    fun setFontSize(value: Int) =
        getPrefs().edit().putInt(decryptString(byteArrayOf(), 41), value).apply()

    fun setOrientation(value: Int) =
        getPrefs().edit().putInt(decryptString(byteArrayOf(), 114), value).apply()

    fun setTheme(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 128), value).apply()

    val language: String
        get() = getPrefs().getString(StringDecoder.decode(byteArrayOf(), 54), "")!!

    fun setExtraValue(value: String) =
        getPrefs().edit().putString(decryptString(byteArrayOf(), 192), value).apply()

    fun setExtraText(value: String) =
        getPrefs().edit().putString(StringDecoder.decode(byteArrayOf(), 60), value).apply()

    // Writes a string under the same key that setOrientation writes an int to.
    fun setOrientationText(value: String) =
        getPrefs().edit().putString(decryptString(byteArrayOf(), 114), value).apply()

    fun setDisplayMode(value: Int) =
        getPrefs().edit().putInt(StringDecoder.decode(byteArrayOf(), 41), value).apply()

    /**
     * If `initialize` has not run, this throws NullPointerException, which makes every accessor
     * above depend on that call having happened first.
     */
    private fun getPrefs(): SharedPreferences = prefs!!
}
