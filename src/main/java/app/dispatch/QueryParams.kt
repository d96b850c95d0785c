/*
 * Collects string parameters, skipping empty values, and renders them in the map's index order as
 * one string of key-value pairs.
 */
package app.dispatch

import androidx.collection.ArrayMap
import app.codec2.decryptString

class QueryParams {
    private val params = ArrayMap<String, String>()

    // Empty values are not stored
    fun put(k: String, v: String) { if (v.isNotEmpty()) params[k] = v }

    fun size() = params.size

    fun clear() = params.clear()

    /**
     * Returns the backing map itself, so changes made through it affect later builds.
     */
    fun asMap(): ArrayMap<String, String> = params

    fun build(): String {
        if (params.isEmpty()) return ""
        return buildString(32) {
            for (i in 0 until params.size) {
                // A separator goes before every pair except the first.
                if (i > 0) append(decryptString(byteArrayOf(), 154))
                append(params.keyAt(i))
                append(decryptString(byteArrayOf(), 216))
                append(params.valueAt(i))
            }
        }
    }
}
