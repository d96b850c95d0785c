/*
 * Holds one condition's settings as Gson reads them from JSON. StrategyMapper copies these into an
 * AdCellConfig and parses adType and spaceId a second time as JSON string lists. Keys missing from
 * the JSON keep the defaults shown here.
 */
package app.pay.model

import com.google.gson.annotations.SerializedName

class CellCondition {
    @SerializedName("cell_type")
    var cellType: String = ""

    @SerializedName("cell_behavior_type")
    var cellBehaviorType: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    @SerializedName("retention_event")
    var retentionEvent: String = ""

    /**
     * satisfy and timeFrame stay 0 when their keys are absent.
     */
    @SerializedName("satisfy")
    var satisfy: Int = 0

    @SerializedName("time_frame")
    var timeFrame: Int = 0

    @SerializedName("applied_range")
    var appliedRange: String = ""

    @SerializedName("window_periods")
    var windowPeriods: List<String>? = null  // 周期窗口

    @SerializedName("is_first_day")
    var isFirstDay: Boolean = false

    // 不参与 Gson 序列化
    @Transient
    var ruleJson: String = ""

    @Transient
    var windowJson: String = ""

    @Transient
    var resolvedRule: PayProduct? = null
}
