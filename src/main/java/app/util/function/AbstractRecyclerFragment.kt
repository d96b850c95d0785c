/*
 * Carries a mutable kind code with an optional tag and value; of wraps a value under KIND_NONE,
 * create builds an empty holder that defaults to KIND_SET, and isKindNone tells the two cases
 * apart.
 */
package app.util.function

import app.codec2.decryptString
import com.tk.pws.StringDecoder

data class AbstractRecyclerFragment<T>(var kind: Int, var tag: String? = null, var value: T? = null) {

    companion object {
        val KIND_NONE = 0
        val KIND_SET = 1

        fun <T> of(value: T): AbstractRecyclerFragment<T> {
            return AbstractRecyclerFragment(KIND_NONE, StringDecoder.decode(byteArrayOf(), 223), value)
        }

        fun <T> create(
            kind: Int = KIND_SET,
            tag: String? = StringDecoder.decode(byteArrayOf(), 106)
        ): AbstractRecyclerFragment<T> {
            return AbstractRecyclerFragment(kind, tag)
        }
    }

    val isKindNone: Boolean
        get() = kind == KIND_NONE

    override fun toString(): String {
        // Joins decoded label pieces with kind, tag and value; a null tag or value is printed as
        // the text null.
        return StringDecoder.decode(byteArrayOf(), 221) + kind +
            decryptString(byteArrayOf(), 205) + tag +
            decryptString(byteArrayOf(), 74) + value + ")"
    }
}
