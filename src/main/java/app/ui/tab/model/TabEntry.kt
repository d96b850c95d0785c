/*
 * Holds one tab entry read from JSON through the short keys on each property, with the defaults
 * used when a key is absent. equals and hashCode cover all four fields, so lists of entries, such
 * as the items of TabResponse, compare element by element.
 */
package app.ui.tab.model

import app.codec2.decryptString
import app.json.serialization.annotations.SerializedName
import com.tk.pws.StringDecoder

class TabEntry(
    @SerializedName("t")
    val type: Int = -1,

    @SerializedName("n")
    val name: String? = null,

    @SerializedName("a")
    val alignment: Int = 0,

    @SerializedName("v")
    val value: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabEntry) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (alignment != other.alignment) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Folds the fields in with the multiplier 31, and a null name adds 0; for example type 1, name
     * null, alignment 2 and value 3 give ((1*31+0)*31+2)*31+3 = 29856.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + alignment
        result = 31 * result + value
        return result
    }

    override fun toString(): String {
        return decryptString(byteArrayOf(), 241) + type + decryptString(byteArrayOf(), 125) + name + decryptString(byteArrayOf(), 159) + alignment + StringDecoder.decode(byteArrayOf(), 202) + value + ")"
    }
}
