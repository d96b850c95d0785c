/*
 * Process-wide singleton that keeps a shared key/value map, joins path-like segments, forwards
 * navigation to Router2 and holds decoded string constants. The map is created on first access to
 * store, while the text fields are all decoded once, when the object is first initialized. Values
 * go in untyped through putValue and come back through getValue with a caller-chosen type, so each
 * caller must request the type that was stored under that key.
 */
package app.core.common

import app.codec2.decryptString
import app.router.core.Router2
import com.tk.pws.StringDecoder

object ValueStore {
    /**
     * Mutable and public, so callers may also change it directly; nothing here synchronizes
     * access.
     */
    val store: MutableMap<String, Any> by lazy { mutableMapOf() }
    fun putValue(key: String, value: Any) {
        store[key] = value
    }
    /**
     * The cast is unchecked because of erasure: a missing key returns null, while a wrong T only
     * fails with ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String): T? = store[key] as T?
    fun joinSegments(vararg segments: String?): String {
        if (segments.isEmpty()) {
            return ""
        }
        val builder: StringBuilder = StringBuilder()
        for (seg: String? in segments) {
            // Null and empty segments are skipped, so joinSegments("a", null, "", "b") returns
            // "ab" with no separator added.
            if (!seg.isNullOrEmpty()) {
                // A segment ending with the suffix loses its last character.
                val hasSuffix: Boolean = seg.endsWith(StringDecoder.decryptString(byteArrayOf(), 116))
                // A one-character segment is appended whole even if it matches the suffix, so a
                // segment is never trimmed to nothing.
                val shouldTrim: Boolean = hasSuffix && seg.length > 1
                if (shouldTrim) {
                    builder.append(seg.subSequence(startIndex = 0, endIndex = seg.length - 1))
                } else {
                    builder.append(seg)
                }
            }
        }
        val result: String = builder.toString()
        return result
    }

    /**
     * The navigation() result is cast to T without a check, so a mismatched T fails at the
     * caller's use site.
     */
    fun <T> navigate(navigationRoute: String):T {
        return Router2.instance().route(navigationRoute = navigationRoute).navigation() as T
    }


    @JvmField
    val text1: String = StringDecoder.decryptString(byteArrayOf(), 74)
    @JvmField
    val text2: String = decryptString(byteArrayOf(), 46)
    @JvmField
    val text3: String = StringDecoder.decryptString(byteArrayOf(), 65)
    @JvmField
    val text4: String =
        decryptString(byteArrayOf(), 109)
    @JvmField
    val text5: String =
        decryptString(byteArrayOf(), 26)
    @JvmField
    val text6: String =
        decryptString(byteArrayOf(), 253)
    @JvmField
    val text7: String =
        StringDecoder.decryptString(byteArrayOf(), 223)
    @JvmField
    val text8: String =
        decryptString(byteArrayOf(), 205)
    @JvmField
    val text9: String = StringDecoder.decryptString(byteArrayOf(), 238)
    @JvmField
    val text10: String =
        decryptString(byteArrayOf(), 219)
    @JvmField
    val text11: String = StringDecoder.decryptString(byteArrayOf(), 240)
    @JvmField
    val text12: String = StringDecoder.decryptString(byteArrayOf(), 110)
    @JvmField
    val text13: String =
        decryptString(byteArrayOf(), 186)
    @JvmField
    val text14: String = decryptString(byteArrayOf(), 2)
    @JvmField
    val text15: String =
        StringDecoder.decryptString(byteArrayOf(), 8)
    @JvmField
    val text16: String =
        decryptString(byteArrayOf(), 52)
    @JvmField
    val text17: String =
        StringDecoder.decryptString(byteArrayOf(), 28)
    @JvmField
    val text18: String = StringDecoder.decryptString(byteArrayOf(), 241)
    @JvmField
    val text19: String =
        decryptString(byteArrayOf(), 50)
    @JvmField
    val text20: String = StringDecoder.decryptString(byteArrayOf(), 153)
    @JvmField
    val text21: String =
        StringDecoder.decryptString(byteArrayOf(), 220)
    @JvmField
    val text22: String = StringDecoder.decryptString(byteArrayOf(), 97)
    @JvmField
    val text23: String =
        decryptString(byteArrayOf(), 101)
    @JvmField
    val text24: String =
        StringDecoder.decryptString(byteArrayOf(), 189)
    @JvmField
    val text25: String =
        decryptString(byteArrayOf(), 36)
    @JvmField
    val text26: String =
        decryptString(byteArrayOf(), 10)
    @JvmField
    val text27: String =
        StringDecoder.decryptString(byteArrayOf(), 146)
    @JvmField
    val text28: String =
        decryptString(byteArrayOf(), 64)
    @JvmField
    val text29: String =
        decryptString(byteArrayOf(), 248)
    @JvmField
    val text30: String =
        decryptString(byteArrayOf(), 101)
}
