/*
 * String-keyed map of mixed value types backed by an ArrayMap, whose typed getters all pass
 * through one unchecked generic get. clone builds a new map presized to the current entry count
 * and puts each entry into it, so the copy has its own map but holds the same value references.
 * put takes Any, so stored values are never null.
 */
package app.util.function

import android.os.Parcelable
import android.util.ArrayMap
import java.io.Serializable

class ValueMap() : Cloneable {
    private var values = ArrayMap<String, Any>()

    /**
     * The capacity only presizes the backing ArrayMap and does not limit how many entries it
     * holds.
     */
    constructor(capacity: Int) : this() {
        values = ArrayMap<String, Any>(capacity)
    }

    val size: Int
        get() = values.size

    public override fun clone(): ValueMap {
        val copy = ValueMap(size)
        for (entry in values.entries) {
            val key = entry.key
            val value = entry.value
            copy.put(key, value)
        }
        return copy
    }

    fun put(key: String, value: Any) {
        values.put(key, value)
    }

    // Returns the stored value for the key, or the given default when there is none.
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        val value = values[key]
        // A missing key gives defaultValue; the cast is unchecked, so a stored value of another
        // type is not converted. For example, getShort on a key holding the Int 5 fails with
        // ClassCastException instead of returning 5 or the default.
        return if (value != null && values.containsKey(key)) value as T else defaultValue
    }

    fun getString(key: String, defaultValue: String? = null): String? =
        get(key, defaultValue)

    fun getCharSequence(key: String, defaultValue: CharSequence? = null): CharSequence? =
        get(key, defaultValue)

    fun getShort(key: String, defaultValue: Short? = null): Short? =
        get(key, defaultValue)

    fun getInt(key: String, defaultValue: Int? = null): Int? =
        get(key, defaultValue)

    fun getLong(key: String, defaultValue: Long? = null): Long? =
        get(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float? = null): Float? =
        get(key, defaultValue)

    fun getDouble(key: String, defaultValue: Double? = null): Double? =
        get(key, defaultValue)

    fun getByte(key: String, defaultValue: Byte? = null): Byte? =
        get(key, defaultValue)

    fun getChar(key: String, defaultValue: Char? = null): Char? =
        get(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean? = null): Boolean? =
        get(key, defaultValue)

    fun getSerializable(key: String, defaultValue: Serializable? = null): Serializable? =
        get(key, defaultValue)

    fun getParcelable(key: String, defaultValue: Parcelable? = null): Parcelable? =
        get(key, defaultValue)
}
