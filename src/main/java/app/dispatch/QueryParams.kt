package app.dispatch

import androidx.collection.ArrayMap
import app.codec2.decryptString

class QueryParams {
    private val p = ArrayMap<String, String>()

    // Empty values are not stored
    fun put(k: String, v: String) { if (v.isNotEmpty()) p[k] = v }

    fun size() = p.size

    fun clear() = p.clear()

    fun asMap(): ArrayMap<String, String> = p

    fun build(): String {
        if (p.isEmpty()) return ""
        return buildString(32) {
            for (i in 0 until p.size) {
                if (i > 0) append(decryptString(byteArrayOf(), 154))
                append(p.keyAt(i))
                append(decryptString(byteArrayOf(), 216))
                append(p.valueAt(i))
            }
        }
    }
}
