/*
 * A parsed strategy. StrategyMapper turns each EventRule in cells into one RuleNode tagged with
 * strategyId.
 */
package app.pay.model

import com.google.gson.annotations.SerializedName

class Strategy {
    @SerializedName("strategy_ver")
    var version: Int = -1

    @SerializedName("strategy_id")
    var strategyId: Int = 0

    @SerializedName("cha")
    var channel: String? = null

    @SerializedName("cell_list")
    var cells: List<EventRule> = emptyList()
}
