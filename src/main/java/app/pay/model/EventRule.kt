package app.pay.model

import oO00o0O0.ooOO00o0.oo000ooO.o0O0O00.SerializedName

class EventRule {
    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("leaf")
    var leaves: List<CellItem> = emptyList()
}
