package app.remote.content.mapping

import app.serialization.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * A label with an index. The [mark] field is transient and is not serialized.
 */
class Token(
    @SerializedName("u")
    val label: String,

    @SerializedName("v")
    val index: Int = NONE,
) {
    /** Transient marker; compared in equals but not part of hashCode. */
    @Transient
    var mark: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Token
        if (label != other.label) return false
        if (index != other.index) return false
        if (mark != other.mark) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + index
        return result
    }

    fun isNone(): Boolean = index == NONE

    fun isAfter(offset: Int): Boolean = index > offset

    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), 137))
        append(label)
        append(StringDecoder.decode(byteArrayOf(), 141))
        append(index)
        append(')')
    }

    companion object {
        const val NONE = -1
    }
}
