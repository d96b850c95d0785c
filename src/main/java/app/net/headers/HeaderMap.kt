/*
 * Holds string key/value pairs in an ArrayMap and turns them into one string, with one separator
 * between pairs and another between each key and its value.
 */
package app.net.headers

import androidx.collection.ArrayMap
import app.codec2.decryptString

class HeaderMap {
    private val entries = ArrayMap<String, String>()

    fun serialize(): String {
        if (entries.isEmpty()) return ""
        return buildString(32) {
            // Index order follows ArrayMap's internal arrays, not the order of put calls.
            for (index in 0 until entries.size) {
                if (index > 0) append(decryptString(byteArrayOf(), 32))
                append(entries.keyAt(index))
                append(decryptString(byteArrayOf(), 11))
                append(entries.valueAt(index))
            }
        }
    }

    fun clear() = entries.clear()

    /**
     * Returns the backing map itself, so changes made through it show up in serialize.
     */
    fun asMap(): ArrayMap<String, String> = entries

    fun size(): Int = entries.size

    fun put(key: String, value: String) {
        // Empty values are ignored; a repeated key replaces its earlier value.
        if (value.isNotEmpty()) {
            entries[key] = value
        }
    }
}
