/*
 * Keeps session values in PreferenceStore, each under a key decoded at run time by decryptString
 * or StringDecoder.decode. No property holds a cache: every get and set goes straight to the
 * store.
 */
package app.storage

import app.codec2.decryptString
import app.db.PreferenceStore
import app.library.model.BookmarkItem
import app.res.JsonUtils
import com.tk.pws.StringDecoder

object LocalStore {
    private val tokenKey = decryptString(byteArrayOf(), 59)
    private val userKey = decryptString(byteArrayOf(), 229)
    private val timeKey = StringDecoder
        .decode(byteArrayOf(), 93)
    @JvmField
    val nameKey = StringDecoder.decode(byteArrayOf(), 147)

    val token: String
        get() = PreferenceStore.getString6(decryptString(byteArrayOf(), 218))

    // Read and written under different keys.
    var user: BookmarkItem
        get() = getValue(PreferenceStore.getString6(decryptString(byteArrayOf(), 226)), BookmarkItem::class.java)
        set(value) {
            PreferenceStore.putObject(StringDecoder.decode(byteArrayOf(), 46), value)
        }

    /**
     * Parses stored JSON into clazz through JsonUtils; the user getter passes it the raw stored
     * string.
     */
    fun <T> getValue(json: String, clazz: Class<T>) = JsonUtils.fromJson3(json, clazz)

    var timestamp: Long
        get() = PreferenceStore.getLong3(decryptString(byteArrayOf(), 16))
        set(value) {
            PreferenceStore.putLong(decryptString(byteArrayOf(), 134), value)
        }

    fun clearUser() {
        PreferenceStore.delete(StringDecoder.decode(byteArrayOf(), 142))
    }

    fun clearFlag(): Boolean {
        // Passes back the result of PreferenceStore.delete, which clearUser drops.
        return PreferenceStore.delete(StringDecoder.decode(byteArrayOf(), 158))
    }

    fun resetState() {
        // Writes a decoded value over the entry instead of deleting it.
        PreferenceStore.putString(decryptString(byteArrayOf(), 255), decryptString(byteArrayOf(), 125))
    }
}
