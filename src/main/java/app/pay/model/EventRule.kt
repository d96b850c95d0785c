/*
 * Groups leaf cells under one event type and operator; leaves stays empty when leaf is absent.
 */
package app.pay.model

import com.google.gson.annotations.SerializedName

class EventRule {
    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("operator")
    var operator: String = ""

    @SerializedName("leaf")
    var leaves: List<CellItem> = emptyList()
}
