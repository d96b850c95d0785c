/*
 * One leaf of an event rule: a code, a value and an operator, plus an optional CellCondition that
 * StrategyMapper.toRuleEntity flattens into one AdCellConfig.
 */
package app.pay.model

import com.google.gson.annotations.SerializedName

class CellItem {
    @SerializedName("cell_name")
    var cellName: String = ""

    @SerializedName("cell_value")
    var cellValue: Int = 0

    @SerializedName("cell_code")
    var cellCode: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("cell_info")
    var cellInfo: CellCondition? = null
}
