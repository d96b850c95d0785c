package app.rules.eval.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.serial.json.annotations.SerializedName

/**
 * A serialized rule node: an [operator] applied to the [leaves] for an [eventType].
 */
class RuleNode {
    @SerializedName("id")
    var nodeId: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("leaf")
    var leaves: List<AdCellConfig> = emptyList()

    @Transient
    var rawValue: String = ""

    @Transient
    private var cachedCondition: CellRule? = null

    /** Condition resolved from [operator], cached after the first call. */
    fun getCondition(): CellRule {
        if (cachedCondition == null) {
            cachedCondition = CellRule.fromOperator(operator)
        }
        return cachedCondition!!
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 188) + nodeId + decryptString(byteArrayOf(), 160) + operator +
            StringDecoder.decode(byteArrayOf(), 105) + eventType + StringDecoder.decode(byteArrayOf(), 252) +
            rawValue + StringDecoder.decode(byteArrayOf(), 235)
}
