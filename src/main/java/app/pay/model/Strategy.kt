package app.pay.model

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.SerializedName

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
