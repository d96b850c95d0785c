/*
 * Holds one ad cell rule whose fields map to JSON keys through Gson serialized names, alongside
 * fields that serialization skips. Three methods give derived answers. The first builds a behavior
 * rule from operator and caches it on first use. The second returns satisfy only when cellType
 * matches one decoded constant. The third checks whether cellBehaviorType matches one of three
 * decoded values.
 */
package app.rules.eval.model

import com.tk.pws.StringCipher
import app.lib.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

class AdCellConfig {
    companion object {
        @JvmField val CELL_KEY_PRIMARY = StringCipher.decryptString(byteArrayOf(), 137)
        @JvmField val CELL_KEY_SECONDARY = StringCipher.decryptString(byteArrayOf(), 131)
        @JvmField val CELL_TAG_FIRST = StringDecoder.decode(byteArrayOf(), 26)
        @JvmField val CELL_TAG_SECOND = StringDecoder.decode(byteArrayOf(), 150)
        @JvmField val CELL_TAG_THIRD = StringDecoder.decode(byteArrayOf(), 204)
        @JvmField val CELL_TAG_FOURTH = StringDecoder.decode(byteArrayOf(), 33)
        @JvmField val CELL_KEY_TERTIARY = StringCipher.decryptString(byteArrayOf(), 192)
        @JvmField val CELL_TYPE_ONE = StringDecoder.decode(byteArrayOf(), 61)
        @JvmField val CELL_TYPE_TWO = StringDecoder.decode(byteArrayOf(), 78)
        @JvmField val CELL_TYPE_THREE = StringDecoder.decode(byteArrayOf(), 76)
        @JvmField val CELL_TYPE_FOUR = StringDecoder.decode(byteArrayOf(), 0)
        @JvmField val CELL_KEY_QUATERNARY = StringCipher.decryptString(byteArrayOf(), 194)
        @JvmField val CELL_TYPE_FIVE = StringDecoder.decode(byteArrayOf(), 14)
    }

    /** 规则定义，不参与序列化 */
    @Transient
    var cell: RuleDefinition? = null

    @SerializedName("time_frame")
    var timeFrame: Int = 0

    @SerializedName("satisfy")
    var satisfy: Int = 0

    /**
     * Starts null and is filled only by getResolvedBehaviorRule.
     */
    private var behaviorRule: CellRule? = null

    @SerializedName("cell_value")
    var cellValue: Int = 0

    @SerializedName("cell_code")
    var cellCode: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("cell_behavior_type")
    var cellBehaviorType: String = ""

    @SerializedName("cell_type")
    var cellType: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    /**
     * Marked transient, so Gson skips it and a parsed object keeps the empty list until other code
     * assigns one.
     */
    @Transient
    var keywords: List<String> = emptyList()

    @Transient
    var extras: List<String> = emptyList()

    /** 按 operator 惰性创建并缓存 */
    fun getResolvedBehaviorRule(): CellRule {
        // Once a rule is cached, it is kept even if operator changes later. The first call passes
        // operator to the factory even when it is still the empty default.
        return behaviorRule ?: CellRule.Factory.create(operator).also { behaviorRule = it }
    }

    fun getEffectiveSatisfy(): Int {
        // For example, with satisfy 3 this returns 3 only when cellType equals the decoded
        // constant, and 0 for any other cellType.
        return if (cellType == StringDecoder.decode(byteArrayOf(), 125)) {
            satisfy
        } else {
            0
        }
    }

    /** 行为类型是否为三种指定类型之一 */
    fun isEligible(): Boolean =
        cellBehaviorType == StringDecoder.decode(byteArrayOf(), 22) ||
                cellBehaviorType == StringCipher.decryptString(byteArrayOf(), 43) ||
                cellBehaviorType == StringDecoder.decode(byteArrayOf(), 176)
}
