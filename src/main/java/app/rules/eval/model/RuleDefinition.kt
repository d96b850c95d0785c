package app.rules.eval.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString

/**
 * A typed rule entry holding a [type], a [value] and a list of [children] strings.
 */
class RuleDefinition {

    var type: String = decryptString(byteArrayOf(), 160)

    var value: String = ""

    var children: List<String> = emptyList()

    companion object TypeIndex {

        @JvmField
        val defaultType: String = decryptString(byteArrayOf(), 231)
        @JvmField
        val defaultValue: String = StringDecoder.decode(byteArrayOf(), 40)

        private val opCodes: Map<String, Int> = mapOf(
            decryptString(byteArrayOf(), 83) to 0,
            decryptString(byteArrayOf(), 73)  to 1,
            decryptString(byteArrayOf(), 183) to 2,
            StringDecoder.decode(byteArrayOf(), 95)              to 3,
            StringDecoder.decode(byteArrayOf(), 168)            to 4,
            StringDecoder.decode(byteArrayOf(), 242)           to 5,
            StringDecoder.decode(byteArrayOf(), 108)           to 6,
            decryptString(byteArrayOf(), 153)  to 7,
            StringDecoder.decode(byteArrayOf(), 242)           to 14,
            decryptString(byteArrayOf(), 29)  to 30
        )

        /** Returns the op code for [type], or -1 when it is unknown. */
        @JvmStatic
        fun indexOf(type: String): Int = opCodes[type] ?: -1
    }

    /** True when [type] matches one specific type and [value] is not empty. */
    val isValueSet: Boolean
        get() = type == decryptString(byteArrayOf(), 133) && value.isNotEmpty()

    /** Returns [value], or an empty string for one specific [type]. */
    val effectiveValue: String
        get() = if (type == StringDecoder.decode(byteArrayOf(), 170)) "" else value
}
